/*
 * Tests Request against the local SDK server. Synchronous GET and POST fill a caller-supplied
 * BaseObject subclass from the JSON reply, including a nested object. The async POST variants
 * report an error code with either the raw body or a filled model. Failures, whether an HTTP error
 * status or an unreachable host, leave an error code and a message on the model or in the
 * callback.
 */
package com.lannorio.bytesdk.network;

import static com.welretia.superad.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lannorio.bytesdk.api.utils.ByteConstant;
import com.lannorio.bytesdk.api.utils.ByteInfo;
import com.welretia.superad.TestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {

    /** The server's answer, filled by parasJson. */
    public static class Answer extends BaseObject {
        /**
         * Starts at -1, so an assertion of 0 proves the reply was parsed.
         */
        private int code = -1;
        private String msg;
        /**
         * Filled from the reply's data object when the server sends one, as create_order does.
         */
        private Order data;
    }

    /** The data of a created order, a nested model. */
    public static class Order extends BaseObject {
        private String sdk_orderid;
    }

    private String host;

    @Before
    public void startServer() throws Exception {
        TestSupport.startServer();
        host = ByteInfo.getValue(ByteConstant.SERVER_HOST);
    }

    @Test
    public void getAndPostFillTheModelFromTheServersJson() throws Exception {
        Answer posted = new Request(host + "/log/submit_log").addParam("log_name", "posted").executeHttpPost(new Answer());
        assertEquals(0, posted.code);
        assertEquals("success", posted.msg);
        // The URL already carries a query; the server sees both from=url and the added log_name.
        Answer got = new Request(host + "/log/submit_log?from=url").addParam("log_name", "got").executeHttpGet(new Answer());
        assertEquals("success", got.msg);
        // Index 1 is this second submission.
        assertEquals("got", SdkServer.received("/log/submit_log").get(1).get("log_name"));
        assertEquals("url", SdkServer.received("/log/submit_log").get(1).get("from"));

        final List<String> answers = new ArrayList<>();
        // The string callback gets error code 200 and the raw reply body.
        new Request(host + "/log/submit_log").executeHttpPostAsync(new HttpStringCallback() {
            @Override
            public void onFinished(int errCode, String data) {
                answers.add(errCode + " " + data);
            }
        });
        idleUntil(() -> answers.size() == 1);
        new Request(host + "/pay/create_order").addParam("total_price_amount", "600").executeHttpPostAsync(new HttpCallback<Answer>() {
            @Override
            public void onFinished(int errCode, Answer data) {
                // data.data is null on replies without a data object.
                answers.add(errCode + " " + (data.data != null ? data.data.sdk_orderid : "no data"));
            }
        }, new Answer());
        idleUntil(() -> answers.size() == 2);
        assertEquals("200 {\"code\":0,\"msg\":\"success\"}", answers.get(0));
        // The nested order id is the server's numeric sdk_orderid.
        assertTrue(answers.get(1), answers.get(1).matches("200 \\d+"));
    }

    @Test
    public void failuresEndInFailWithTheCollectedMessage() throws Exception {
        Answer notFound = new Request(host + "/no/such/path").executeHttpPost(new Answer());
        // Synchronous failures come back on the same model as an error code and message, not as an
        // exception.
        assertEquals(NetErrorCode.FAIL, notFound.getErrorCode());
        assertEquals("respondsCode:404", notFound.getErrorMsg());

        // Port 1 on loopback is expected to refuse the connection, which gives a GET error
        // message.
        Answer unreachable = new Request("http://127.0.0.1:1/log/submit_log").executeHttpGet(new Answer());
        assertEquals(NetErrorCode.FAIL, unreachable.getErrorCode());
        assertTrue(unreachable.getErrorMsg(), unreachable.getErrorMsg().startsWith("GetRequestError:"));

        final List<String> answers = new ArrayList<>();
        new Request("http://127.0.0.1:1/pay/create_order").executeHttpPostAsync(new HttpCallback<Answer>() {
            @Override
            public void onFinished(int errCode, Answer data) {
                answers.add(errCode + " " + data.getErrorMsg());
            }
        }, new Answer());
        idleUntil(() -> answers.size() == 1);
        new Request(host + "/no/such/path").executeHttpPostAsync(new HttpStringCallback() {
            @Override
            public void onFinished(int errCode, String data) {
                answers.add(errCode + " " + data);
            }
        });
        idleUntil(() -> answers.size() == 2);
        // Async failures report 500 in the callback, with the collected message as the string or
        // on the model.
        assertTrue(answers.get(0), answers.get(0).startsWith("500 PostRequestError:"));
        assertEquals("500 respondsCode:404", answers.get(1));
    }
}
