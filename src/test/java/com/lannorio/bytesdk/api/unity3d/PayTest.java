/*
 * Runs a payment from the wrapper's pay call through the test SDK server's create_order endpoint
 * to the Unity callback. An accepted order ends in onPaySuccess, and a refused one ends in
 * onPayFail carrying the server's code and message. Each path also emits AppLog pay events with
 * the amount and channel uid.
 */
package com.lannorio.bytesdk.api.unity3d;

import static com.welretia.superad.TestSupport.idleUntil;
import static com.welretia.superad.TestSupport.lastToUnity;
import static com.welretia.superad.TestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welretia.superad.MainActivity;
import com.welretia.superad.TestSupport;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private final ByteSDKUnity3DWrapper wrapper = ByteSDKUnity3DWrapper.getInstance();

    @Before
    public void startGame() throws Exception {
        TestSupport.startServer();
        Robolectric.buildActivity(MainActivity.class).setup();
        wrapper.setCallback();
    }

    @Test
    public void anOrderTheServerCreatesEndsInPaySuccess() throws Exception {
        // gameTradeNo goes out as cp_orderid and payAmount as total_price_amount.
        wrapper.pay("{\"uid\":\"u1\",\"productId\":\"gems\",\"productQuantity\":1,\"payAmount\":600,\"gameTradeNo\":\"game-1\"}");
        // The order request is asynchronous, so the test idles until Unity gets the result.
        idleUntil(() -> lastToUnity("onPaySuccess") != null);

        List<Map<String, String>> orders = SdkServer.received("/pay/create_order");
        Map<String, String> order = orders.get(orders.size() - 1);
        assertEquals("game-1", order.get("cp_orderid"));
        assertEquals("600", order.get("total_price_amount"));
        JSONObject result = lastToUnity("onPaySuccess");
        assertEquals("200", result.getString("code"));
        assertEquals("game-1", result.getString("gameTradeNo"));
        // byteSDKTradeNo is the numeric order id the server assigned.
        assertTrue(result.getString("byteSDKTradeNo").matches("\\d+"));
        assertTrue(logs("AppLog").contains("event sdk_c_pay_start {\"amount\":600,\"channel_uid\":\"u1\"}"));
        assertTrue(logs("AppLog").contains("event sdk_c_pay_success {\"amount\":600,\"channel_uid\":\"u1\"}"));
    }

    @Test
    public void anOrderTheServerRefusesEndsInPayFailWithItsCodeAndMessage() throws Exception {
        // A zero payAmount makes the test server refuse the order.
        wrapper.pay("{\"uid\":\"u1\",\"productId\":\"gems\",\"payAmount\":0,\"gameTradeNo\":\"game-2\"}");
        idleUntil(() -> lastToUnity("onPayFail") != null);

        JSONObject result = lastToUnity("onPayFail");
        assertEquals("1001", result.getString("code"));
        // The server's msg arrives as channelMsg and its code as code.
        assertEquals("total_price_amount must be positive", result.getString("channelMsg"));
        assertTrue(logs("AppLog").contains("event sdk_c_pay_failure {\"amount\":0,\"errormessage\":"
                + "\"total_price_amount must be positive\",\"channel_uid\":\"u1\"}"));
    }
}
