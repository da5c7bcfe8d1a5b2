/*
 * Checks that starting ADApplication loads the SDK configuration and initialises TalkingData,
 * DataEye and AppLog with their configured ids and channels. It also checks that the application
 * keeps the init result for a game callback set afterwards.
 */
package com.welretia.superad;

import static com.welretia.superad.TestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lannorio.bytesdk.api.ByteApi;
import com.lannorio.bytesdk.api.utils.ByteInfo;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ADApplicationTest {

    @Test
    public void startLoadsTheConfigStartsAnalyticsAndHoldsTheInitResult() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ADApplication);
        // ByteAppId is read from the loaded configuration.
        assertEquals("10086", ByteInfo.getValue("ByteAppId"));

        assertEquals("init appId=YOUR_TALKINGDATA_APP_ID channel=UC", logs("TalkingData").get(0));
        // The third TalkingData line records an anonymous account type.
        assertTrue(logs("TalkingData").get(2).endsWith(" type=ANONYMOUS"));
        assertEquals("init appId=YOUR_DATAEYE_APP_ID channel=UC", logs("DataEye").get(0));
        assertTrue(logs("AppLog").contains("package com.welretia.superad"));
        // AppLog gets the aid, the app name and the channel bytesdk-any, followed by init and
        // init-success events.
        assertTrue(logs("AppLog").contains("init aid=164314 appName=superad channel=bytesdk-any"));
        assertTrue(logs("AppLog").contains("event sdk_c_init null"));
        assertTrue(logs("AppLog").contains("event sdk_c_init_success null"));

        TestSupport.GameCallBack game = new TestSupport.GameCallBack();
        ByteApi.getInstance().setUserCallBack(game);
        // The held result is delivered once to the new callback.
        assertEquals(Collections.singletonList("onInitSuccess 200 Init Success any"), game.calls);
    }
}
