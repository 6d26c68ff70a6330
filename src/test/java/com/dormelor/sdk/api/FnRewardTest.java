/*
 * Robolectric tests of FnReward loading and showing reward ads against a local AdServer. Before
 * each test, setUp clears the SDK statics, the FnReward singleton and RewardAdManager's ad cache,
 * then initializes the SDK with appId app-1. Listener callbacks may arrive on other threads, so
 * they go into a synchronized list that waitForEvent polls through DormeLorSdkTest.await. Tests
 * cover load then show, loadAndShow, a rejected ad ID, show with nothing cached, and the web
 * page's ad1 bridge call reaching the video screen.
 */
package com.dormelor.sdk.api;

import static com.dormelor.sdk.DormeLorSdkTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dormelor.sdk.DormeLorConf;
import com.dormelor.sdk.DormeLorSdk;
import com.dormelor.sdk.R;
import com.dormelor.sdk.activity.FnVideoActivity;
import com.dormelor.sdk.library.RewardAdManager;
import com.dormelor.sdk.library.SourceInitializer;
import com.dormelor.sdk.library.VideoParam;
import com.dormelor.server.AdServer;
import com.ixdarex.cn.activity.MAgentWeb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FnRewardTest {
    private AdServer server;
    private Activity activity;
    /**
     * Synchronized because callbacks may be appended from SDK worker threads while the test thread
     * reads the list.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void setUp() throws Exception {
        DormeLorConf.initializeSkd = false;
        DormeLorConf.deviceInfo = null;
        SourceInitializer.instance = null;
        FnReward.instance = null;
        // Clearing the cache stops an ad loaded by an earlier test from being shown in the next
        // one.
        RewardAdManager.getInstance().adCache = null;
        Application app = RuntimeEnvironment.getApplication();
        server = new AdServer(Uri.parse(app.getString(R.string.dormelor_server_url)).getPort()).start();
        DormeLorSdk.initSDK(app, new DormeLorConf.Builder().appId("app-1").build());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loadThenShowOpensTheVideoScreenWithTheAdsVideo() {
        // load only fetches and caches the ad; no screen is started until show.
        FnReward.getInstance().load(activity, "YOUR_FN_AD_ID", listener());
        waitForEvent("load");
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        FnReward.getInstance().show();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The ad reaches the screen as a serializable VideoParam stored under PARAM_NAME_VIDEO.
        VideoParam param = (VideoParam) intent.getSerializableExtra(FnVideoActivity.PARAM_NAME_VIDEO);
        assertEquals("YOUR_FN_AD_ID", param.adId);
        assertTrue(param.videoUrl.endsWith("/media/reward.mp4"));
        // A 6000 ms duration for the ad's video lets the screen read it and report onShow.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(param.videoUrl, new HashMap<String, String>()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        Robolectric.buildActivity(FnVideoActivity.class, intent).setup();
        waitForEvent("show");
        // More events may follow, so only the first two are compared.
        assertEquals(Arrays.asList("load", "show"), events.subList(0, 2));
    }

    @Test
    public void unknownAdIdReportsTheServersReasonAndShowOnAnEmptyCacheReports50204() {
        FnReward.getInstance().load(activity, "no-such-ad", listener());
        // The server answers 404 for an unknown ad, and its reason naming the ad ID reaches
        // onError as the message.
        waitForEvent("error 404");
        assertTrue(events.get(0).contains("no ad for adId no-such-ad"));

        FnReward.getInstance().show();
        // show with an empty cache reports 50204 and starts no screen.
        waitForEvent("error 50204");
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loadAndShowOpensTheVideoScreenAtOnce() {
        // loadAndShow starts the video screen as soon as the ad has loaded, with no separate show
        // call.
        FnReward.getInstance().loadAndShow(activity, "YOUR_FN_AD_ID", listener());
        waitForEvent("load");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FnVideoActivity.class.getName(), intent.getComponent().getClassName());
        VideoParam param = (VideoParam) intent.getSerializableExtra(FnVideoActivity.PARAM_NAME_VIDEO);
        assertTrue(param.videoUrl.endsWith("/media/reward.mp4"));
    }

    @Test
    public void thePagesAd1OpensTheVideoScreen() {
        MAgentWeb web = Robolectric.buildActivity(MAgentWeb.class,
                new Intent(activity, MAgentWeb.class).putExtra("url", "https://web.mall.example/")).setup().get();
        // The page's WebView is the first child of the player container, and its JavaScript bridge
        // is registered under the name android.
        WebView webView = (WebView) ((ViewGroup) web.findViewById(com.ixdarex.cn.R.id.player)).getChildAt(0);
        ((MAgentWeb.AndroidInterface) shadowOf(webView).getJavascriptInterface("android")).ad1();
        Intent[] started = new Intent[1];
        // ad1 goes through the server asynchronously, so the test polls for the started screen and
        // keeps it in a one-element array the lambda can assign.
        await("the video screen", () -> (started[0] = shadowOf(web).getNextStartedActivity()) != null);
        assertEquals(FnVideoActivity.class.getName(), started[0].getComponent().getClassName());
        // The reward ad request carries the app's configured user ID.
        assertEquals("YOUR_FN_USER_ID", server.requestsTo("/reward/ad").get(0).params.get("userId"));
    }

    private void waitForEvent(String prefix) {
        await(prefix + " in " + events, () -> {
            // The stream iterates the list, so it holds the list's lock, as synchronizedList
            // requires for iteration.
            synchronized (events) {
                return events.stream().anyMatch(event -> event.startsWith(prefix));
            }
        });
    }

    private FnRewardListener listener() {
        return new FnRewardListener() {
            public void onLoad() { events.add("load"); }
            public void onError(int code, String message, String extra) { events.add("error " + code + " " + message); }
            public void onShow() { events.add("show"); }
            public void onExpose() { events.add("expose"); }
            public void onClick() { events.add("click"); }
            public void onReward() { events.add("reward"); }
            public void onComplete() { events.add("complete"); }
            public void onClose() { events.add("close"); }
        };
    }
}
