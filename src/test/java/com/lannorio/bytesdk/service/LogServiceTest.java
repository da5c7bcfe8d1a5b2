/*
 * Checks that LogService.submitLog posts a LogInfo to the server's log endpoint, adding the
 * configured app id and channel id to the record's seven fields.
 */
package com.lannorio.bytesdk.service;

import static com.welretia.superad.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import com.lannorio.bytesdk.entity.LogInfo;
import com.welretia.superad.TestSupport;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class LogServiceTest {

    @Test
    public void submitLogPostsTheRecordWithTheConfiguredIds() throws Exception {
        TestSupport.startServer();
        LogInfo logInfo = new LogInfo();
        logInfo.setServerid("s1");
        logInfo.setUid("u1");
        logInfo.setZoneId("z1");
        logInfo.setUserId("user-1");
        logInfo.setRoleid("r1");
        logInfo.setLog_name("level_end");
        logInfo.setParams("{\"level\":3}");
        LogService.submitLog(logInfo);

        // The post is sent in the background, so the test idles until the server holds one record.
        idleUntil(() -> SdkServer.received("/log/submit_log").size() == 1);
        Map<String, String> log = SdkServer.received("/log/submit_log").get(0);
        assertEquals("10086", log.get("appid"));
        assertEquals("bytesdk-any", log.get("channelid"));
        // zoneId and userId arrive under lowercase keys; the other fields keep their names.
        assertEquals("s1 u1 z1 user-1 r1 level_end {\"level\":3}", log.get("serverid") + " " + log.get("uid") + " "
                + log.get("zoneid") + " " + log.get("userid") + " " + log.get("roleid") + " " + log.get("log_name")
                + " " + log.get("params"));
    }
}
