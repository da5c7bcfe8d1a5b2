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
        private int code = -1;
        private String msg;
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
        Answer got = new Request(host + "/log/submit_log").addParam("log_name", "got").executeHttpGet(new Answer());
        assertEquals("success", got.msg);
        assertEquals("got", SdkServer.received("/log/submit_log").get(1).get("log_name"));

        final List<String> answers = new ArrayList<>();
        new Request(host + "/log/submit_log").executeHttpPostAsync(new HttpStringCallback() {
            @Override
            public void onFinished(int errCode, String data) {
                answers.add(errCode + " " + data);
            }
        });
        idleUntil(() -> answers.size() == 1);
        assertEquals("200 {\"code\":0,\"msg\":\"success\"}", answers.get(0));
    }

    @Test
    public void failuresEndInFailWithTheCollectedMessage() throws Exception {
        Answer notJson = new Request(host + "/no/such/path").executeHttpPost(new Answer());
        assertEquals(NetErrorCode.FAIL, notJson.getErrorCode());
        assertTrue(notJson.getErrorMsg(), notJson.getErrorMsg().startsWith("respondsCode:404DateParserError:"));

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
        assertTrue(answers.get(0), answers.get(0).startsWith("500 PostRequestError:"));
    }
}
