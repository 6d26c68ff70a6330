/*
 * Plays a full-screen rewarded video ad. The static fnRewardListener, set by runVideoActivity
 * before the activity starts, receives every event. initData replaces videoParam with the value
 * from the launch Intent, and initView then loads the logo and cover images on background threads.
 * initView also builds a progressive media source for videoParam.videoUrl and drives the player
 * internals directly: it sets the sources, asks for a pause at the end, and prepares.
 * countShutDownController takes countdown progress and fires the reward callback once, and
 * closeButtonController swaps the remaining-time label for a close button. Content clicks,
 * throttled by a leaky bucket, report a click and call wakeUp, which opens the landing page
 * through a WebView that launches quick-app URLs, or through a shared VisitH5Job.
 */
package com.dormelor.sdk.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.net.http.SslError;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.dormelor.player.ui.PlayerView;
import com.dormelor.sdk.R;
import com.dormelor.sdk.library.AopRewardVideo;
import com.dormelor.sdk.library.AudioFocusManager;
import com.dormelor.sdk.library.BaseMediaSource;
import com.dormelor.sdk.library.BitmapCallback;
import com.dormelor.sdk.library.C;
import com.dormelor.sdk.library.CommonUtils;
import com.dormelor.sdk.library.DataSource;
import com.dormelor.sdk.library.DefaultDataSourceFactory;
import com.dormelor.sdk.library.DefaultDrmSessionManagerProvider;
import com.dormelor.sdk.library.DefaultExtractorsFactory;
import com.dormelor.sdk.library.DownloadBitmapRunnable;
import com.dormelor.sdk.library.DrmSessionManager;
import com.dormelor.sdk.library.ExoPlayerImpl;
import com.dormelor.sdk.library.ExoPlayerImplInternal;
import com.dormelor.sdk.library.ExoVideoPlayer;
import com.dormelor.sdk.library.IllegalSeekPositionException;
import com.dormelor.sdk.library.LeakyBucketLimiter;
import com.dormelor.sdk.library.LoadErrorHandlingPolicy;
import com.dormelor.sdk.library.LogUtil;
import com.dormelor.sdk.library.MaskingMediaSource;
import com.dormelor.sdk.library.MediaItem;
import com.dormelor.sdk.library.MediaMetadata;
import com.dormelor.sdk.library.MediaSource;
import com.dormelor.sdk.library.MediaSourceList;
import com.dormelor.sdk.library.PlaybackInfo;
import com.dormelor.sdk.library.Player;
import com.dormelor.sdk.library.PlayerController;
import com.dormelor.sdk.library.PlayerErrorListener;
import com.dormelor.sdk.library.PlaylistTimeline;
import com.dormelor.sdk.library.ProgressiveMediaExtractor;
import com.dormelor.sdk.library.ProgressiveMediaSource;
import com.dormelor.sdk.library.ShuffleOrder;
import com.dormelor.sdk.library.SimpleExoPlayer;
import com.dormelor.sdk.library.StreamVolumeManager;
import com.dormelor.sdk.library.TextHolder;
import com.dormelor.sdk.library.Util;
import com.dormelor.sdk.library.VideoParam;
import com.dormelor.sdk.library.VideoPlayer;
import com.dormelor.sdk.library.VisitH5Job;
import com.dormelor.sdk.library.WakeLockManager;
import com.dormelor.sdk.library.WakeUpListener;
import com.dormelor.sdk.library.WifiLockManager;
import com.dormelor.sdk.widget.ui.SoundView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FnVideoActivity extends BaseActivity {
    /**
     * Set to the newest activity in initData; onDestroy clears it only while it still points at
     * this activity, so destroying an older instance leaves a newer one's reference in place.
     */
    public static FnVideoActivity instance=null;
    /**
     * Bundle key shared by runVideoActivity, which stores the VideoParam, and initData, which
     * reads it back.
     */
    public static String PARAM_NAME_VIDEO = "videoParam";
    public LinearLayout content_area;
    public ImageView fn_logo;
    private static final String TAG = FnVideoActivity.class.getName();
    public Dialog loadingDialog;//等待dialog
    public long wakUpTime = 1000L;
    /**
     * Fallback reward threshold in milliseconds: when rewardSeconds is 0 or longer than the whole
     * countdown, the reward fires once at most this much time remains.
     */
    public long rewardTime = 1000L; //默认完成任务时间
    public AopRewardVideo aopRewardVideo;
    /**
     * The two states of the corner control: close button shown, or remaining-time label shown.
     */
    public enum COUNTDOWN_STATUE {
        SHOW_CLOSE, SHOW_REMAIN
    };
    public ImageView video_image;//video封面
    public SoundView btn_voice;//静音按钮
    public LinearLayout video_area;//视频区域
    public ImageView btn_close;//关闭按钮
    public TextView btn_remain;//倒计时
    public PlayerController playerController;//播放控制器
    /**
     * Static so runVideoActivity can hand the listener over before any instance exists; all
     * instances share it, so a later launch replaces the listener seen by an earlier one.
     */
    public static FnVideoListener fnRewardListener;//视频播放事件
    /**
     * Consulted only by wakeUp(true) calls; click-driven wakeUp(false) calls ignore it.
     */
    private volatile boolean isWakeUp = false;//是否已经弹过浮层了
    /**
     * Set before onReward is called, so repeated countdown ticks past the threshold report the
     * reward only once.
     */
    private volatile boolean isReward = false;//是否已经触发了完成任务事件了
    /**
     * Read by dispatchKeyEvent; starts false in initView.
     */
    private volatile boolean canKeyBack = false;//是否可以后退
    /**
     * Non-null default until initData overwrites it with the Intent's VideoParam.
     */
    public VideoParam videoParam = new VideoParam();
    /**
     * Last quick-app URL seen by the WebView client; wakeUp launches it on later calls once the
     * WebView already has a page.
     */
    public String quickAppUrl="";
    public WebView webView;
    /**
     * Created lazily on the first content-area click with capacity 1 and leak rate 1, then reused
     * for all later clicks.
     */
    public LeakyBucketLimiter adClickWaterLimit = null;
    private final static int adClickCapacity = 1;
    private final static int adClickLeakingRate = 1;

    /**
     * Builds the screen and starts loading the video. Image downloads run on their own threads.
     * The player is created with playerRewardListener as its error sink, so a missing URL or a
     * playback failure ends the activity through that listener.
     */
    @Override
    public void initView() {
        loadingDialog = CommonUtils.createLoadingDialog(this, "加载中");
        // Back presses are swallowed until something calls setCanKeyBack(true).
        setCanKeyBack(false);
        aopRewardVideo = new AopRewardVideo();
        video_image = findViewById(R.id.video_image);
        video_image.setVisibility(View.VISIBLE);
        fn_logo = findViewById(R.id.fn_logo);
        fn_logo.setVisibility(View.GONE);
        // The logo is fetched only for a non-blank logoUrl. It is made visible before the
        // download, so a failed or malformed load leaves an empty visible logo.
        if (videoParam != null && !videoParam.logoUrl.trim().isEmpty()) {
            fn_logo.setVisibility(View.VISIBLE);
            try {
                URL url = new URL(videoParam.logoUrl);
                BitmapCallback callBack = new BitmapCallback() {
                    @Override
                    public void onLoadFailed(String message) {

                    }

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        // The callback arrives on the download thread, and views may only be
                        // changed on the UI thread, so the bitmap is posted through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                fn_logo.setImageBitmap(bitmap);
                            }
                        });
                    }
                };
                DownloadBitmapRunnable downloadBitmapRun = new DownloadBitmapRunnable(url, 58, 22, callBack);
                new Thread(downloadBitmapRun).start();
            } catch (MalformedURLException e1) {
                e1.printStackTrace();
            }
        }
        // The cover stays hidden while the video area shows, and reappears when
        // closeButtonController calls showVideoArea(false).
        if (videoParam != null && !videoParam.coverUrl.trim().isEmpty()) {
            try{
                URL url = new URL(videoParam.coverUrl);
                BitmapCallback callBack = new BitmapCallback() {
                    @Override
                    public void onLoadFailed(String message) {

                    }

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                video_image.setImageBitmap(bitmap);
                            }
                        });
                    }
                };
                DownloadBitmapRunnable downloadBitmapRun = new DownloadBitmapRunnable(url, 0, 0, callBack);
                new Thread(downloadBitmapRun).start();
            }catch (MalformedURLException e){
                e.printStackTrace();
            }
        }

        video_area = findViewById(R.id.video_area);
        content_area = findViewById(R.id.content_area);
        content_area.setOnClickListener(onClickListener);
        playerController = new PlayerController();
        // The error listener is attached before init so errors raised during player setup already
        // reach playerRewardListener.
        playerController.errorListener = playerRewardListener;
        ExoVideoPlayer videoPlayer = new ExoVideoPlayer();
        playerController.player = videoPlayer;
        videoPlayer.init(this, playerController.errorListener);

        // The player's content view fills video_area; old children are removed first so a repeated
        // initView does not stack two player views.
        View view = playerController.player != null? ((ExoVideoPlayer) playerController.player).contentView : null;
        if (video_area.getChildCount() > 0) {
            video_area.removeAllViews();
        }
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        video_area.addView(view, lps);
        btn_voice = findViewById(R.id.btn_voice);
        btn_voice.setOnSoundViewListener(onSoundViewListener);
        // The mute icon starts from the player's current mute state, not from a stored preference.
        btn_voice.setVolumeMute(playerController.isMute());
        btn_voice.updateSoundIcon();
        btn_close = findViewById(R.id.btn_close);
        // The close button starts hidden and the remaining-time label shown, so the user cannot
        // close until closeButtonController(SHOW_CLOSE) runs.
        btn_close.setVisibility(View.GONE);
        btn_close.setOnClickListener(onClickListener);
        btn_remain = findViewById(R.id.btn_remain);
        btn_remain.setVisibility(View.VISIBLE);
        // Hides the cover image and shows the player as soon as the view is built.
        showVideoArea(true); //自动显示视频
        //初始化后开始直接加载完的视频，如果有的话
        String playUrl = videoParam.videoUrl;
        VideoPlayer currentPlayer = playerController.player;
        if (currentPlayer != null) {
            ExoVideoPlayer exoVideoPlayer = (ExoVideoPlayer) currentPlayer;
            // An empty video URL is reported as error 50201 through the player's error listener,
            // which also closes the activity.
            if (TextUtils.isEmpty(playUrl)) {
                PlayerErrorListener errorListener = exoVideoPlayer.errorListener;
                if (errorListener != null) {
                    errorListener.onError(50201, "Material address error", " video url empty error");
                }
            } else {
                //构建播放资源
                Activity activity = exoVideoPlayer.activity;
                // Builds a progressive media source by hand: a default data source factory for
                // loading, plus an extractors factory for parsing the container.
                DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(activity, null, null);
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                ProgressiveMediaSource.Factory sourceFactory = new ProgressiveMediaSource.Factory(defaultDataSourceFactory, extractorsFactory);
                List<Object> streamKeys = Collections.emptyList();
                List<Object> subtitles = Collections.emptyList();
                Uri uri;
                if (playUrl == null) {
                    uri = null;
                } else {
                    uri = Uri.parse(playUrl);
                }
                CommonUtils.checkState(true);
                MediaItem.PlaybackProperties playbackProperties = null;
                if (uri != null) {
                    playbackProperties = new MediaItem.PlaybackProperties(uri, null, null, null, streamKeys, null, subtitles, null);
                }
                // The media item has an empty id, a clip that starts at 0 and unset live timing;
                // only playbackProperties carries the URI.
                MediaItem.ClippingProperties clippingProperties = new MediaItem.ClippingProperties(0L, Long.MIN_VALUE, false, false, false);
                MediaItem.LiveConfiguration liveConfiguration = new MediaItem.LiveConfiguration(C.TIME_UNSET, C.TIME_UNSET, C.TIME_UNSET, -Float.MAX_VALUE,
                        -Float.MAX_VALUE);
                MediaMetadata mediaMetadata = MediaMetadata.EMPTY;
                MediaItem mediaItem = new MediaItem("", clippingProperties, playbackProperties, liveConfiguration, mediaMetadata);
                // Each getClass() call works as a null check: it throws NullPointerException
                // before a null value's fields are read.
                playbackProperties.getClass();
                DataSource.Factory dataSourceFactory = sourceFactory.dataSourceFactory;
                ProgressiveMediaExtractor.Factory extractorFactory = sourceFactory.progressiveMediaExtractorFactory;
                DefaultDrmSessionManagerProvider drmProvider = sourceFactory.drmSessionManagerProvider;
                drmProvider.getClass();
                mediaItem.playbackProperties.getClass();
                MediaItem.DrmConfiguration drmConfiguration = mediaItem.playbackProperties.drmConfiguration;
                DrmSessionManager drmSessionManager;
                // A DRM manager is used only when the item has a DRM configuration and the SDK is
                // 18 or above. Under its lock, the provider keeps one manager per configuration
                // and builds a new one only when the configuration differs from the cached one.
                // Every other case uses DRM_UNSUPPORTED.
                if (drmConfiguration != null && Util.SDK_INT >= 18) {
                    synchronized (drmProvider.lock) {
                        if (!Util.areEqual(drmConfiguration, drmProvider.drmConfiguration)) {
                            drmProvider.drmConfiguration = drmConfiguration;
                            drmProvider.manager = drmProvider.createManager(drmConfiguration);
                        }
                        drmSessionManager = drmProvider.manager;
                        drmSessionManager.getClass();
                    }
                } else {
                    drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
                }
                LoadErrorHandlingPolicy loadErrorHandlingPolicy = sourceFactory.loadErrorHandlingPolicy;
                int checkIntervalBytes = sourceFactory.continueLoadingCheckIntervalBytes;
                BaseMediaSource mediaSource = new ProgressiveMediaSource(mediaItem, dataSourceFactory, extractorFactory, drmSessionManager, loadErrorHandlingPolicy, checkIntervalBytes);
                // The new EventHandler is stored on the player while it is registered, so the
                // source's load events reach exoVideoPlayer.sourceEventListener.
                mediaSource.addEventListener(exoVideoPlayer.eventHandler = new ExoVideoPlayer.EventHandler(), exoVideoPlayer.sourceEventListener);
                //设置播放资源
                SimpleExoPlayer exoPlayer = exoVideoPlayer.exoPlayer;
                // Each player step starts with verifyApplicationThread before it touches the
                // player's state.
                exoPlayer.verifyApplicationThread();
                ExoPlayerImpl playerImpl = exoPlayer.player;
                playerImpl.getClass();
                List<MediaSource> mediaSources = Collections.singletonList(mediaSource);
                playerImpl.getCurrentWindowIndexInternal();
                playerImpl.getCurrentPosition();
                // Counts one more pending operation on the player before the set-sources message
                // is sent to the internal player.
                playerImpl.pendingOperationAcks++;
                // Replaces the playlist: existing holders are removed first, so the new source
                // becomes the only entry.
                if (!playerImpl.mediaSourceHolderSnapshots.isEmpty()) {
                    playerImpl.removeMediaSourceHolders(0, playerImpl.mediaSourceHolderSnapshots.size());
                }
                ArrayList<MediaSourceList.MediaSourceHolder> holders = new ArrayList<>();
                // Each source gets a holder with the player's lazy-preparation setting. A snapshot
                // of the holder's uid and masking timeline is inserted at the same index, keeping
                // holders and snapshots aligned; with one source only index 0 is filled.
                for (int i = 0; i < mediaSources.size(); i++) {
                    MediaSource source = mediaSources.get(i);
                    boolean useLazyPreparation = playerImpl.useLazyPreparation;
                    MediaSourceList.MediaSourceHolder holder = new MediaSourceList.MediaSourceHolder(source, useLazyPreparation);
                    holders.add(holder);
                    List<ExoPlayerImpl.MediaSourceHolderSnapshot> snapshots = playerImpl.mediaSourceHolderSnapshots;
                    Object uid = holder.uid;
                    MaskingMediaSource.MaskingTimeline timeline = holder.mediaSource.timeline;
                    snapshots.add(i, new ExoPlayerImpl.MediaSourceHolderSnapshot(uid, timeline));
                }
                // Extends the shuffle order by holders.size() entries inserted at index 0; here
                // that is one entry.
                playerImpl.shuffleOrder = playerImpl.shuffleOrder.cloneAndInsert(0, holders.size());
                PlaylistTimeline playlistTimeline = new PlaylistTimeline(playerImpl.mediaSourceHolderSnapshots, playerImpl.shuffleOrder);
                if (!playlistTimeline.isEmpty() && -1 >= playlistTimeline.windowCount) {
                    throw new IllegalSeekPositionException(playlistTimeline, -1, C.TIME_UNSET);
                }
                // The first window depends on shuffle mode; with a single non-empty window this is
                // index 0.
                int startWindowIndex = playlistTimeline.getFirstWindowIndex(playerImpl.shuffleModeEnabled);
                // Masking fills in the new timeline and start position right away, so player
                // getters are consistent before the internal thread handles the message.
                PlaybackInfo maskedInfo = playerImpl.maskTimelineAndPosition(playerImpl.playbackInfo, playlistTimeline,
                        playerImpl.getPeriodPositionOrMaskWindowPosition(playlistTimeline, startWindowIndex, C.TIME_UNSET));
                int playbackState = maskedInfo.playbackState;
                // Example: with one window, start index 0 and a masked state of READY, the state
                // becomes BUFFERING. A start index outside a non-empty timeline, or an empty
                // timeline, gives ENDED. An IDLE state is kept as is.
                if (startWindowIndex != -1 && playbackState != Player.STATE_IDLE) {
                    if (!playlistTimeline.isEmpty() && startWindowIndex < playlistTimeline.windowCount) {
                        playbackState = Player.STATE_BUFFERING;
                    } else {
                        playbackState = Player.STATE_ENDED;
                    }
                }
                PlaybackInfo newPlaybackInfo = maskedInfo.copyWithPlaybackState(playbackState);
                ExoPlayerImplInternal internalPlayer = playerImpl.internalPlayer;
                long startPositionUs = C.msToUs(C.TIME_UNSET);
                ShuffleOrder shuffleOrder = playerImpl.shuffleOrder;
                // The source switch itself happens on the internal player's handler thread;
                // holders, shuffle order, start window and an unset start position travel in the
                // message.
                internalPlayer.handler.obtainMessage(ExoPlayerImplInternal.MSG_SET_MEDIA_SOURCES,
                        new ExoPlayerImplInternal.MediaSourceListUpdateMessage(holders, shuffleOrder, startWindowIndex, startPositionUs)).sendToTarget();
                // Publishes the masked info to the player. The boolean passed here is true only
                // when the period uid changes and the old timeline was non-empty.
                playerImpl.updatePlaybackInfo(newPlaybackInfo, 0, 1, false,
                        !playerImpl.playbackInfo.periodId.periodUid.equals(newPlaybackInfo.periodId.periodUid) && !playerImpl.playbackInfo.timeline.isEmpty(),
                        4, playerImpl.getCurrentPositionUsInternal(newPlaybackInfo), -1);
                //播放到结尾时暂停
                exoPlayer = exoVideoPlayer.exoPlayer;
                exoPlayer.verifyApplicationThread();
                playerImpl = exoPlayer.player;
                // Pausing at the end of the item stops playback there rather than ending it. The
                // flag is checked first, so the message is sent only when the value changes.
                if (!playerImpl.pauseAtEndOfMediaItems) {
                    playerImpl.pauseAtEndOfMediaItems = true;
                    playerImpl.internalPlayer.handler.obtainMessage(ExoPlayerImplInternal.MSG_SET_PAUSE_AT_END_OF_WINDOW, 1, 0).sendToTarget();
                }
                //准备播放
                exoPlayer = exoVideoPlayer.exoPlayer;
                exoPlayer.verifyApplicationThread();
                // Keeps the current playWhenReady but routes it through the audio-focus manager
                // for the buffering state, then prepares. Playback itself starts once onResume
                // sets playWhenReady to true.
                boolean playWhenReady = exoPlayer.getPlayWhenReady();
                int playerCommand = exoPlayer.audioFocusManager.updateAudioFocus(playWhenReady, Player.STATE_BUFFERING);
                exoPlayer.updatePlayWhenReady(playWhenReady, playerCommand, SimpleExoPlayer.getPlayWhenReadyChangeReason(playWhenReady, playerCommand));
                exoPlayer.player.prepare();
            }
        }
    }

    /**
     * Handles both the close button and the content area. Close goes through FnVideoActivityFinish
     * so onClose is reported. Each content click the limiter accepts reports onClick and calls
     * wakeUp(false), which bypasses the once-only isWakeUp guard.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_close) {
                FnVideoActivityFinish();
            } else if (id == R.id.content_area) {
                if(adClickWaterLimit==null){
                    adClickWaterLimit = new LeakyBucketLimiter(adClickCapacity, adClickLeakingRate);
                }
                if (adClickWaterLimit.tryAcquire()) {
                    if (fnRewardListener != null) {
                        fnRewardListener.onClick(videoParam.requestId, videoParam.channelId, videoParam.appId, videoParam.adId);
                    }
                    wakeUp(false);
                }
            }
        }
    };


    /**
     * Mute toggles are handled by a separate listener class that is given this activity.
     */
    public SoundView.SoundListener onSoundViewListener = new VideoActivitySoundListener(this);



    /**
     * Receives the outcome of a quick-app launch or H5 visit. On failure it reports fixed code
     * 50301 with errorCode in the last argument, and errorMsg is not passed on.
     */
    public WakeUpListener wakeUpListener = new WakeUpListener() {
        @Override
        public void onSuccess(String errorMsg) {
            if (fnRewardListener != null) {
                fnRewardListener.onWakeUp(videoParam.requestId, videoParam.channelId, videoParam.appId, videoParam.adId);
            }
        }

        @Override
        public void onFailure(String errorCode, String errorMsg) {
            if (fnRewardListener != null) {
                fnRewardListener.onWakeUpError(videoParam.requestId, videoParam.channelId, videoParam.appId, videoParam.adId, 50301, errorCode);
            }
        }
    };

    //关闭按钮变身
    public final synchronized void closeButtonController(COUNTDOWN_STATUE statue) {
        // Both states swap the video for the cover image first, so changing the corner control
        // always hides the player.
        showVideoArea(false);
        if (statue == COUNTDOWN_STATUE.SHOW_CLOSE) {
            btn_remain.setVisibility(View.GONE);
            btn_close.setVisibility(View.VISIBLE);
        } else if (statue == COUNTDOWN_STATUE.SHOW_REMAIN) {
            btn_remain.setVisibility(View.VISIBLE);
            btn_close.setVisibility(View.GONE);
        }
    }

    //倒计时回调，控制完成任务事件和剩余时间显示
    public final synchronized void countShutDownController(long totalTimeMillis, long workCount, long leftMillis) {
        // Example: a total of 30000 ms with rewardSeconds 15 fires the reward once left is at most
        // 15000 ms, after 15 seconds watched. rewardSeconds 0, or 40 against 30000 ms, falls to
        // the else branch and fires once left is at most rewardTime, 1000 ms.
        if (totalTimeMillis >= videoParam.rewardSeconds * 1000 && videoParam.rewardSeconds != 0) {
            if (leftMillis <= (totalTimeMillis - videoParam.rewardSeconds * 1000)) {
                pushFnReward();
            }
        } else {
            if (leftMillis <= rewardTime) {
                pushFnReward();
            }
        }
        // Integer division truncates, so 14999 ms left shows "14s".
        int leftSeconds = (int) (leftMillis / 1000);
        btn_remain.setText(String.format("%ds", leftSeconds));
    }

    /**
     * Reports the reward once per activity; isReward is never reset in this class.
     */
    private void pushFnReward() {
        if (!isReward) {
            isReward = true;
            if (fnRewardListener != null) {
                fnRewardListener.onReward(videoParam.requestId, videoParam.channelId, videoParam.appId, videoParam.adId);
            }
        }
    }

    /**
     * Opens the landing destination. isFirst calls open it only once, tracked by isWakeUp, while
     * clicks pass false and may repeat. For QUICK_APP, the first call creates the WebView and
     * loads landingUrl. Later calls launch the captured quickAppUrl only if it is a quick-app URL,
     * and otherwise do nothing. Every other landing type hands a non-blank landingUrl to the
     * shared VisitH5Job.
     */
    public final synchronized void wakeUp(boolean isFirst) {
        if (aopRewardVideo != null && videoParam != null) {
            if (isFirst) {
                if (isWakeUp) return;
                isWakeUp = true;
            }
            // Kept in sync so openQuickApp and the H5 branch below read this activity's current
            // parameters.
            aopRewardVideo.videoParam=videoParam;
            if (videoParam.landingType == VideoParam.LandingType.QUICK_APP) {
                if(webView == null){
                    initWebView();
                }
                String url = webView.getUrl();
                if(TextUtils.isEmpty(url)){
                    webView.loadUrl(videoParam.landingUrl);//加载广告
                }else if(!TextUtils.isEmpty(quickAppUrl) && CommonUtils.isQuickAppUrl(quickAppUrl)){
                    aopRewardVideo.openQuickApp(this,wakeUpListener,quickAppUrl);
                }
            } else {
                VideoParam h5Param = aopRewardVideo.videoParam;
                if (h5Param != null && !h5Param.landingUrl.trim().isEmpty()) {
                    TextHolder responseMessage = new TextHolder();
                    responseMessage.text = h5Param.landingUrl;
                    // The job is a process-wide singleton; each call overwrites its message and
                    // listener before starting it.
                    if (VisitH5Job.instance == null) {
                        VisitH5Job.instance = new VisitH5Job();
                    }
                    VisitH5Job visitH5Job = VisitH5Job.instance;
                    visitH5Job.message = responseMessage;
                    visitH5Job.listener = wakeUpListener;
                    visitH5Job.start(this);
                }
            }
        }
    }


    /**
     * Checks again at start: with no video URL, it reports error 50200 and finishes without going
     * through FnVideoActivityFinish, so no onClose is sent.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(videoParam==null || videoParam.videoUrl.trim().isEmpty()){
            if (fnRewardListener != null) {
                fnRewardListener.onError(videoParam.requestId, videoParam.channelId, videoParam.appId, videoParam.adId, 50200, "视频加载失败,请稍后重试");
            }
            finish();
        }
    }

    //视频播放错误
    public PlayerErrorListener playerRewardListener = new PlayerErrorListener() {
        // Any player error dismisses the loading dialog and forwards the code and message,
        // dropping detailMessage. It then closes through FnVideoActivityFinish, so onClose follows
        // onError.
        @Override
        public void onError(int code, String message, String detailMessage) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            if (fnRewardListener != null) {
                fnRewardListener.onError(videoParam.requestId, videoParam.channelId, videoParam.appId, videoParam.adId, code, message);
            }
            FnVideoActivityFinish();
        }
    };





    /**
     * Tears down the dialog, player and WebView. The player part stops the executor and playback,
     * then releases each player resource in turn. It clears exoPlayer at the end, so a second pass
     * skips all of this through the null check.
     */
    @Override
    public void onDestroy() {
        if (null != loadingDialog) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        //释放播放器
        if (playerController != null) {
            VideoPlayer player = playerController.player;
            if (player != null) {
                ExoVideoPlayer videoPlayer = (ExoVideoPlayer) player;
                if (videoPlayer.exoPlayer != null) {
                    videoPlayer.isActive = false;
                    videoPlayer.executor.shutdown();
                    videoPlayer.exoPlayer.stop(false);
                    SimpleExoPlayer exoPlayer = videoPlayer.exoPlayer;
                    exoPlayer.verifyApplicationThread();
                    // Below API 21 the player holds an extra AudioTrack for its session id; it is
                    // released and cleared here.
                    if (Util.SDK_INT < 21) {
                        AudioTrack audioTrack = exoPlayer.keepSessionIdAudioTrack;
                        if (audioTrack != null) {
                            audioTrack.release();
                            exoPlayer.keepSessionIdAudioTrack = null;
                        }
                    }
                    exoPlayer.audioBecomingNoisyManager.setEnabled(false);
                    StreamVolumeManager streamVolumeManager = exoPlayer.streamVolumeManager;
                    StreamVolumeManager.VolumeChangeReceiver receiver = streamVolumeManager.receiver;
                    if (receiver != null) {
                        // Unregistering can throw RuntimeException, for example if the receiver is
                        // no longer registered; the error is logged and teardown continues.
                        try {
                            streamVolumeManager.applicationContext.unregisterReceiver(receiver);
                        } catch (RuntimeException e) {
                            Log.w("StreamVolumeManager", LogUtil.appendThrowableString("Error unregistering stream volume receiver", e));
                        }
                        streamVolumeManager.receiver = null;
                    }
                    WakeLockManager wakeLockManager = exoPlayer.wakeLockManager;
                    // Each lock manager is released by clearing stayAwake and then recomputing its
                    // lock.
                    wakeLockManager.stayAwake = false;
                    wakeLockManager.updateWakeLock();
                    WifiLockManager wifiLockManager = exoPlayer.wifiLockManager;
                    wifiLockManager.stayAwake = false;
                    wifiLockManager.updateWifiLock();
                    AudioFocusManager audioFocusManager = exoPlayer.audioFocusManager;
                    // playerControl is cleared before focus is abandoned, so later focus callbacks
                    // no longer reach the player.
                    audioFocusManager.playerControl = null;
                    audioFocusManager.abandonAudioFocus();
                    exoPlayer.player.release();
                    exoPlayer.analyticsCollector.release();
                    exoPlayer.removeSurfaceCallbacks();
                    Surface surface = exoPlayer.surface;
                    if (surface != null) {
                        surface.release();
                        exoPlayer.surface = null;
                    }
                    if (exoPlayer.isPriorityTaskManagerRegistered) {
                        throw null;
                    }
                    exoPlayer.currentCues = Collections.emptyList();
                    videoPlayer.exoPlayer = null;
                }
            }
        }
        if(webView!=null){
            webView.destroy();
        }
        // Leaves instance alone if a newer activity has already replaced it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Mirrors onResume: it stops keeping the screen on, pauses playback, marks the player paused
     * and pauses a GLSurfaceView renderer if one is used.
     */
    @Override
    public void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (playerController != null) {
            VideoPlayer player = playerController.player;
            if (player != null) {
                ExoVideoPlayer videoPlayer = (ExoVideoPlayer) player;
                videoPlayer.exoPlayer.setPlayWhenReady(false);
                videoPlayer.isPaused = true;
                PlayerView playerView = videoPlayer.playerView;
                if (playerView != null) {
                    View surfaceView = playerView.surfaceView;
                    if (surfaceView instanceof GLSurfaceView) {
                        ((GLSurfaceView) surfaceView).onPause();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The test is strictly greater than LOLLIPOP, so API 21 itself takes the
        // translucent-status branch and API 22 and above get immersive full screen.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {//如果 API level 是大于21(5.0)时
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);/*隐藏状态栏*/
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            //这种方式兼容
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (playerController != null) {
            VideoPlayer player = playerController.player;
            if (player != null) {
                ExoVideoPlayer videoPlayer = (ExoVideoPlayer) player;
                PlayerView playerView = videoPlayer.playerView;
                if (playerView != null) {
                    View surfaceView = playerView.surfaceView;
                    if (surfaceView instanceof GLSurfaceView) {
                        ((GLSurfaceView) surfaceView).onResume();
                    }
                }
                // Playback is started on every resume, so the video begins when the activity first
                // resumes after initView has prepared it, and continues after each pause.
                videoPlayer.exoPlayer.setPlayWhenReady(true);
                videoPlayer.isPaused = false;
                videoPlayer.isActive = true;
            }
        }
    }

    //显示视频区域
    public final void showVideoArea(boolean isVideo) {
        // The cover image and the video area are always shown one at a time.
        if (isVideo) {//显示视频
            video_image.setVisibility(View.GONE);
            video_area.setVisibility(View.VISIBLE);
        } else {
            video_image.setVisibility(View.VISIBLE);
            video_area.setVisibility(View.GONE);
        }
    }

    /**
     * Synchronized like the other state-changing methods of this class, so the flag changes under
     * the activity's lock.
     */
    public final synchronized void setCanKeyBack(boolean isCanKeyBack) {
        canKeyBack = isCanKeyBack;
    }

    /**
     * Close buttons and player errors end the activity through here so onClose is reported before
     * finish.
     */
    public final void FnVideoActivityFinish() {
        if (fnRewardListener != null) {
            fnRewardListener.onClose(videoParam.requestId, videoParam.channelId, videoParam.appId, videoParam.adId);
        }
        finish();
    }




    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back key events never reach super.dispatchKeyEvent; the return value only reports
        // whether the event counts as handled, which is true while canKeyBack is false.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //不允许后退时拦截返回键
            return !canKeyBack;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Entry point. The listener must be stored statically because the Intent carries only the
     * serialized VideoParam under PARAM_NAME_VIDEO.
     */
    public static void runVideoActivity(Context context, VideoParam videoParam, FnVideoListener rewardListener) {
        //包装rewardListener成静态变量,
        setFnRewardListener(rewardListener);
        Intent intent = new Intent();
        intent.setClass(context, FnVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAM_NAME_VIDEO, videoParam);//向新界面传参数。
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void setFnRewardListener(FnVideoListener listener) {
        fnRewardListener = listener;
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void initData() {
        // Assumes the Intent has extras, as runVideoActivity provides; without them getExtras()
        // returns null and this throws.
        videoParam = (VideoParam) getIntent().getExtras().getSerializable(PARAM_NAME_VIDEO);
        instance = this;
    }






    /**
     * Called lazily from wakeUp for quick-app landings. It configures the layout's WebView and
     * installs clients that catch quick-app redirects and limit what the page can do.
     */
    private void initWebView() {
        // 默认配置
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webView.requestFocusFromTouch();// 接受触摸事件
        webSettings.setJavaScriptEnabled(true); // 支持js
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);// 不缩放
        webSettings.setSupportZoom(true);//挂上缩放支持
        webSettings.setBuiltInZoomControls(true);//显示加号
        webSettings.setDisplayZoomControls(false);// 不显示缩放按钮
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 支持内容重新布局
        webSettings.supportMultipleWindows();  // 多窗口
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);  // 优先使用缓存
        webSettings.setAllowFileAccess(true); // 设置可以访问文件
        webSettings.setNeedInitialFocus(true); //当webview调用requestFocus时为webview设置节点
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");// 设置编码格式


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
            @Override
            // 证书校验失败时不加载页面
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // SSL errors cancel the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            // Both overloads do the same work, one for API 21 and above and one for older
            // versions. A quick-app URL is recorded and launched at once, and returning false
            // still lets the WebView load the URL itself.
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                //重定向规避
                String url = request.getUrl().toString();
                if(CommonUtils.isQuickAppUrl(url)){
                    quickAppUrl = url;//第一次派发，直接拉起
                    aopRewardVideo.openQuickApp(FnVideoActivity.this, wakeUpListener, request.getUrl().toString());
                }
                return false;
            }

            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //重定向规避
                if(CommonUtils.isQuickAppUrl(url)){
                    quickAppUrl = url;//第一次派发，直接拉起
                    aopRewardVideo.openQuickApp(FnVideoActivity.this, wakeUpListener, url);
                }
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {//特别处理该权限请求，处理音频视频媒体资源授权。
                request.deny();//广告页不经用户同意，不授予摄像头、麦克风等资源
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                result.confirm();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {

                if (TextUtils.isEmpty(title)) {
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                Log.d("JY", "onShowCustomView");

                super.onShowCustomView(view, callback);

                Log.i("json", "onShowCustomView");
                if (view instanceof FrameLayout){
                    FrameLayout frameLayout = (FrameLayout) view;

                    if (frameLayout.getFocusedChild() instanceof VideoView){
                        Log.i("json", "hello world");
                        VideoView video =  (VideoView) frameLayout.getFocusedChild();
                        video.setVideoURI(Uri.parse("https://www.baidu.com"));
                        video.start();
                    }
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

                //设置多选模式
                if (fileChooserParams != null && fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE){

                    i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                }
                startActivityForResult(i, 0);

                return true;
            }
        });
    }

}
