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
public class MainActivityTest {

    @Test
    public void resumeAndPauseReachTheAppLogAndDataEyeSessions() {
        Robolectric.buildActivity(MainActivity.class).setup().pause();

        assertEquals(Arrays.asList("session resume MainActivity", "session pause MainActivity"),
                logs("AppLog").subList(logs("AppLog").size() - 2, logs("AppLog").size()));
        // DataEye entries 1 and 2 are compared, so exactly one DataEye line must come before the
        // resume; any line after the pause is ignored.
        assertEquals(Arrays.asList("session resume MainActivity", "session pause MainActivity"),
                logs("DataEye").subList(1, 3));
        assertTrue(logs("bytesdk").contains("channel_wrapper_sdk_pause"));
    }
}
