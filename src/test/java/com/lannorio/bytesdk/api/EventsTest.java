/*
 * Checks that ByteApi.sendEvent and the game's named points turn into AppLog events, and that
 * onEvent only writes log lines.
 */
package com.lannorio.bytesdk.api;

import static com.welretia.superad.TestSupport.callPoint;
import static com.welretia.superad.TestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    @Test
    public void sendEventAndTheGamesPointsBecomeAppLogEvents() throws Exception {
        ByteApi.getInstance().sendEvent("custom", new JSONObject().put("k", "v"));
        callPoint("startGame");
        callPoint("shareAction");
        // The four arguments fill relive, mode, result and ishard in that order; point names are
        // logged lowercased.
        callPoint("overLevel", "1", "2", "3", "4");
        callPoint("startLevel", "2", "4");
        callPoint("onItemuse", "i9");
        callPoint("getCharacter", "5");
        // getCharacter picks its keys by argument count: one gives count, two give characterid and
        // characterlevel, and both are logged under the event name character.
        callPoint("getCharacter", "c1", "9");
        callPoint("dealCoins", "d1");
        callPoint("rewardsCoins", "w1");
        // beforeAdvertising is logged as advertising, with key position.
        callPoint("beforeAdvertising", "p1");

        // Only the last eleven entries are compared, since AppLog also holds events from app
        // start.
        List<String> appLog = logs("AppLog");
        assertEquals(Arrays.asList(
                "event custom {\"k\":\"v\"}",
                "event startgame null",
                "event shareaction null",
                "event overlevel {\"relive\":\"1\",\"mode\":\"2\",\"result\":\"3\",\"ishard\":\"4\"}",
                "event startlevel {\"mode\":\"2\",\"ishard\":\"4\"}",
                "event onitemuse {\"itemid\":\"i9\"}",
                "event character {\"count\":\"5\"}",
                "event character {\"characterid\":\"c1\",\"characterlevel\":\"9\"}",
                "event dealcoins {\"dealid\":\"d1\"}",
                "event rewardscoins {\"rewardid\":\"w1\"}",
                "event advertising {\"position\":\"p1\"}"),
                appLog.subList(appLog.size() - 11, appLog.size()));
    }

    @Test
    public void onEventGoesToTheDataReportServiceWhichOnlyLogs() {
        // A null context and a null extra map are accepted here.
        ByteApi.getInstance().onEvent(null, "level_up", "label", 3, null);
        assertTrue(logs("bytesdk").contains("start to onEvent"));
        assertTrue(logs("bytesdk").contains("end to onEvent,eventId = level_up"));
    }
}
