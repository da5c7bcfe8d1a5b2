/*
 * Checks what AppLogManager passes to AppLog: the device id, the debug flag and the user unique id
 * taken from logins. It also checks the order-status reports that its pay callback sends the SDK
 * server for cancelled and failed payments. The login and pay callbacks come from AppLogManager's
 * create methods, which wrap a game callback (null here for login).
 */
package com.lannorio.bytesdk.api.log;

import static com.welretia.superad.TestSupport.idleUntil;
import static com.welretia.superad.TestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lannorio.bytesdk.api.ByteApi;
import com.lannorio.bytesdk.api.Unity3DAdapter;
import com.lannorio.bytesdk.api.callback.PayCallBack;
import com.lannorio.bytesdk.api.entity.PayInfo;
import com.lannorio.bytesdk.api.entity.PayResult;
import com.lannorio.bytesdk.api.unity3d.ByteSDKUnity3DCallback;
import com.lannorio.bytesdk.log.AppLogClentImpl;
import com.ss.android.tea.common.applog.TeaAgent;
import com.welretia.superad.TestSupport;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class AppLogManagerTest {

    @Test
    public void deviceIdDebugAndTheUserUniqueIdReachAppLog() {
        assertNotNull(ByteApi.getInstance().getLogDeviceId());
        // ByteApi's device id is the one TeaAgent holds from its server.
        assertEquals(TeaAgent.getServerDeviceId(), ByteApi.getInstance().getLogDeviceId());
        ByteApi.getInstance().setDebug(true);
        assertTrue(logs("AppLog").contains("debug=true"));

        AppLogManager appLog = AppLogManager.getInstance();
        // The login JSON's uid becomes the unique id: channel id bytesdk-any, an underscore, then
        // 42.
        appLog.createLogUserCallBack(null).onLoginSuccess(200, "{\"uid\":\"42\"}");
        assertEquals("bytesdk-any_42", appLog.getLogUUID());
        // The id is also stored in the applog preferences under user_unique_id.
        assertEquals("bytesdk-any_42", RuntimeEnvironment.getApplication()
                .getSharedPreferences("applog", Context.MODE_PRIVATE).getString("user_unique_id", null));
        assertTrue(logs("AppLog").contains("event sdk_c_login_success {\"channel_uid\":\"42\"}"));

        ((AppLogClentImpl) appLog.appLogClient).setUserUniqueID("manual-7");
        // Once an id has been set directly, a later login leaves it as manual-7.
        appLog.createLogUserCallBack(null).onLoginSuccess(200, "{\"uid\":\"43\"}");
        assertEquals("manual-7", appLog.getLogUUID());
    }

    @Test
    public void failedOrCancelledPaymentsWithAnOrderNumberReportTheirStatus() throws Exception {
        TestSupport.startServer();
        PayCallBack payCallBack = AppLogManager.getInstance()
                .createLogPayCallBack(new ByteSDKUnity3DCallback(new Unity3DAdapter()));
        PayInfo payInfo = PayInfo.parseJsonToObject("{\"payAmount\":600}");

        // There is no SDK trade number, so this cancel sends no status update; only 9001 and 9002
        // reach the server.
        payCallBack.onPayCancel(payInfo, new PayResult());
        PayResult cancelled = new PayResult();
        cancelled.setByteSDKTradeNo("9001");
        payCallBack.onPayCancel(payInfo, cancelled);
        PayResult failed = new PayResult();
        failed.setByteSDKTradeNo("9002");
        payCallBack.onPayFail(payInfo, failed);

        // Updates go out asynchronously and in no fixed order, hence the wait and the set: cancel
        // sends status 3, fail sends status 2.
        idleUntil(() -> SdkServer.received("/pay/update_order_status").size() >= 2);
        Set<String> statuses = new HashSet<>();
        for (Map<String, String> update : SdkServer.received("/pay/update_order_status")) {
            statuses.add(update.get("sdk_orderid") + " status " + update.get("status"));
        }
        assertEquals(new HashSet<>(Arrays.asList("9001 status 3", "9002 status 2")), statuses);
        // channel_uid is empty because the PayInfo carried no uid.
        assertTrue(logs("AppLog").contains("event sdk_c_pay_cancel {\"amount\":600,\"channel_uid\":\"\"}"));
    }
}
