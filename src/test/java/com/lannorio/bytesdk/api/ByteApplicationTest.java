/*
 * Runs the SDK with an application that only extends ByteApplication. It checks that ByteApi then
 * holds that application as its context and replays the stored init result to a callback
 * registered later.
 */
package com.lannorio.bytesdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.welretia.superad.TestSupport;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ByteApplicationTest.GameApplication.class)
public class ByteApplicationTest {

    public static class GameApplication extends ByteApplication {
    }

    @Test
    public void anAppExtendingByteApplicationGetsByteApisHooks() {
        assertSame(RuntimeEnvironment.getApplication(), ByteApi.getByteAppContext());

        TestSupport.GameCallBack game = new TestSupport.GameCallBack();
        ByteApi.getInstance().setUserCallBack(game);
        // Exactly one call arrives: the init success with code 200 and channel code any.
        assertEquals(Collections.singletonList("onInitSuccess 200 Init Success any"), game.calls);
    }
}
