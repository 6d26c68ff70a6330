/*
 * Robolectric tests of FnVideoActivity, the reward video screen. Each test builds the screen's
 * intent the way the SDK does, by calling runVideoActivity from a plain host activity. The
 * listener is a dynamic proxy that records every callback's name in events. The shadow media
 * retriever gives the test video a 15000 ms duration, and play advances the paused main looper's
 * clock to drive the countdown. Tests cover the countdown and single reward, muting, click
 * throttling and the landing page, camera and microphone denial, and the error codes for a missing
 * or unreadable video.
 */
package com.dormelor.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.PermissionRequest;
import android.widget.ImageView;

import com.dormelor.sdk.R;
import com.dormelor.sdk.library.VideoParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FnVideoActivityTest {
    private static final String VIDEO = "http://ads.test/v.mp4";
    private final List<String> events = new ArrayList<>();
    /**
     * Shared between launch and the tests, which set fields such as rewardSeconds or landingType
     * before opening the screen.
     */
    private final VideoParam param = new VideoParam();

    private FnVideoActivity open(String videoUrl) {
        return Robolectric.buildActivity(FnVideoActivity.class, launch(videoUrl)).setup().get();
    }

    /** The screen's intent as the SDK starts it; events record each callback, with the code for errors. */
    private Intent launch(String videoUrl) {
        param.videoUrl = videoUrl;
        param.landingUrl = "http://ads.test/landing";
        // The proxy answers every FnVideoListener method; when a call has more than four arguments
        // the fifth is appended to the name, so an error with code 50201 is recorded as
        // onError50201.
        FnVideoListener listener = (FnVideoListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{FnVideoListener.class}, (proxy, method, args) -> {
                    events.add(method.getName() + (args.length > 4 ? args[4] : ""));
                    return null;
                });
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // runVideoActivity only starts an activity from the host; the shadow captures the started
        // intent instead of launching it, so the test controls the screen's lifecycle.
        FnVideoActivity.runVideoActivity(host, param, listener);
        return shadowOf(host).getNextStartedActivity();
    }

    private FnVideoActivity openPlayable() {
        // Metadata is registered only for exactly VIDEO; any other URL, such as missing.mp4 in the
        // error test, cannot be read.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(VIDEO, new HashMap<>()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
        return open(VIDEO);
    }

    private static void play(long millis) {
        // Advancing the main looper's clock runs the countdown's delayed messages that fall due
        // within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int secondsLeft(FnVideoActivity activity) {
        // Parses the remaining-seconds label, for example "12s" gives 12.
        return Integer.parseInt(activity.btn_remain.getText().toString().replace("s", ""));
    }

    private int count(String event) {
        int n = 0;
        for (String e : events) {
            n += e.equals(event) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void countdownRewardsOnceThenCloseButtonEndsTheScreen() {
        FnVideoActivity activity = openPlayable();
        int start = secondsLeft(activity);
        // The first label may read 15 or 14 for the 15000 ms video, so the later checks are made
        // relative to start.
        assertTrue(start == 15 || start == 14);
        assertEquals(View.VISIBLE, activity.btn_remain.getVisibility());
        assertEquals(View.GONE, activity.btn_close.getVisibility());
        assertTrue(events.contains("onShow"));

        // Five seconds on, the label is five lower and no reward has fired yet.
        play(5000);
        assertEquals(start - 5, secondsLeft(activity));
        assertEquals(0, count("onReward"));

        // By 14 s of play the reward has fired once. The next second reaches the video's end at 15
        // s, which must not reward again but swaps the countdown for the close button and reports
        // completion.
        play(9000);
        assertEquals(1, count("onReward"));
        play(1000);
        assertEquals(1, count("onReward"));
        assertEquals(View.VISIBLE, activity.btn_close.getVisibility());
        assertEquals(View.GONE, activity.btn_remain.getVisibility());
        assertEquals(1, count("onComplete"));

        // Close reports onClose and finishes the screen.
        activity.btn_close.performClick();
        assertEquals(1, count("onClose"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rewardTimeLongerThanTheVideoRewardsAtItsEnd() {
        // With rewardSeconds 30, longer than the 15 s video, the reward waits for the end: none at
        // 13 s, one by 15 s.
        param.rewardSeconds = 30;
        FnVideoActivity activity = openPlayable();
        play(13000);
        assertEquals(0, count("onReward"));
        play(2000);
        assertEquals(1, count("onReward"));
    }

    @Test
    public void soundButtonMutesAndUnmutesThePlayer() {
        FnVideoActivity activity = openPlayable();
        ImageView button = activity.findViewById(R.id.btn_sound);
        // Each click flips the player's mute state and swaps the icon between sound_close and
        // sound_open.
        button.performClick();
        assertTrue(activity.playerController.isMute());
        assertEquals(R.drawable.sound_close, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.performClick();
        assertEquals(false, activity.playerController.isMute());
        assertEquals(R.drawable.sound_open, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void fastTapsOnTheAdReportOneClickAndOpenTheLandingPage() {
        FnVideoActivity activity = openPlayable();
        // Three taps at the same instant count as one click and open the landing URL once with
        // ACTION_VIEW, waking up the app once.
        activity.content_area.performClick();
        activity.content_area.performClick();
        activity.content_area.performClick();
        assertEquals(1, count("onClick"));
        Intent landing = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, landing.getAction());
        assertEquals("http://ads.test/landing", landing.getDataString());
        assertEquals(1, count("onWakeUp"));

        // After one second of looper time another tap counts again, so the throttle window is no
        // longer than a second.
        play(1000);
        activity.content_area.performClick();
        assertEquals(2, count("onClick"));
    }

    @Test
    public void quickAppLandingPageIsDeniedCameraAndMicrophone() {
        // A QUICK_APP landing loads the landing URL in the screen's own webView instead of
        // starting another activity.
        param.landingType = VideoParam.LandingType.QUICK_APP;
        FnVideoActivity activity = openPlayable();
        activity.content_area.performClick();
        assertEquals("http://ads.test/landing", shadowOf(activity.webView).getLastLoadedUrl());
        List<String> answers = new ArrayList<>();
        // The chrome client is called directly with a camera and microphone request; the only
        // answer allowed is deny.
        shadowOf(activity.webView).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse("http://ads.test"); }
            public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE}; }
            public void grant(String[] resources) { answers.add("grant"); }
            public void deny() { answers.add("deny"); }
        });
        assertEquals(List.of("deny"), answers);
    }

    @Test
    public void missingOrUnreadableVideoReportsAnErrorAndFinishes() {
        // Finished in onCreate, the screen is not started on.
        FnVideoActivity noUrl = Robolectric.buildActivity(FnVideoActivity.class, launch("")).create().get();
        // launch("") gives an empty video URL, which reports error 50201 and then close from
        // onCreate.
        assertEquals(List.of("onError50201", "onClose"), events);
        assertTrue(noUrl.isFinishing());

        events.clear();
        // No metadata is registered for this URL, so reading the video fails with 50202 and the
        // screen finishes.
        FnVideoActivity unreadable = open("http://ads.test/missing.mp4");
        assertTrue(events.toString(), events.contains("onError50202"));
        assertTrue(unreadable.isFinishing());
    }
}
