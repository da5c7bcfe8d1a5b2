package com.welretia.superad;

import static com.welretia.superad.TestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuperADManagerTest {

    @Test
    public void adsAndGameMessagesReachTheListenersObject() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SuperADManager ads = SuperADManager.getInstance();
        ads.setListener(activity, "GameRoot");
        ads.init(activity);
        assertTrue(logs("ADManager").contains("UC-AD初始化成功"));

        ads.loadVideo(activity, 3);
        ads.loadVideo(activity, 9);
        ads.video(activity);
        ads.loadIns(activity);
        ads.Ins(activity);
        // Both loadVideo calls log the same video slot although their numbers differ, matching the
        // two VideoLoadSuccess messages expected below.
        assertEquals(Arrays.asList("loadAd video 1546940311888", "loadAd video 1546940311888",
                "loadAd insert 1546940670409"), logs("NGA"));
        assertTrue(logs("ADManager").contains("INS-展示广告"));

        ads.exit(activity);
        ads.disableADBbutton();
        ads.exitWindows();
        ads.exitGame();
        assertEquals(Arrays.asList("GameRoot.DisableShare()", "GameRoot.VideoLoadSuccess()",
                "GameRoot.VideoLoadSuccess()", "GameRoot.ADSuccess()", "GameRoot.DisableADBbutton()",
                "GameRoot.ExitWindows()", "GameRoot.ExitSuccess()"), logs("Unity"));
    }
}
