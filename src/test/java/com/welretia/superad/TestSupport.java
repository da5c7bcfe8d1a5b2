package com.welretia.superad;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dataeye.welretia.supersdk.ADServerPoint;
import com.lannorio.bytesdk.api.callback.UserCallBack;
import com.lannorio.bytesdk.api.utils.ByteConstant;
import com.lannorio.bytesdk.api.utils.ByteInfo;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLog;

import sdkserver.SdkServer;

/**
 * What the tests share: the lines the stand-ins log, what reaches Unity, waiting for background
 * calls, the game's event points, the stand-in SDK server and a game callback that notes what it
 * hears.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** The messages logged under a tag, oldest first. */
    public static List<String> logs(String tag) {
        // Gives an empty list when nothing was logged under the tag.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The payload of the last message that reached the Unity method, as JSON. */
    public static JSONObject lastToUnity(String method) throws Exception {
        // Unity lines look like "ByteSDKCallback.onPayFail({...})". The prefix and the trailing
        // ")" are cut off, so "ByteSDKCallback.onPayFail({"code":1})" gives {"code":1}.
        String prefix = "ByteSDKCallback." + method + "(";
        String payload = null;
        for (String message : logs("Unity")) {
            // Later matches overwrite earlier ones, so the last message wins.
            if (message.startsWith(prefix)) {
                payload = message.substring(prefix.length(), message.length() - 1);
            }
        }
        // null when no message reached the method; a payload that is not JSON throws
        // JSONException.
        return payload == null ? null : new JSONObject(payload);
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the tasks queued on the main looper, so callbacks posted there from background
            // threads take place.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The condition is checked before the deadline, so it is always tried at least once.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Leaves background threads time to progress between passes.
            Thread.sleep(20);
        }
    }

    /** Calls a game event point of ADServerPoint by name, as Unity's JNI does, whatever its visibility. */
    public static void callPoint(String name, String... args) throws Exception {
        for (Method method : ADServerPoint.class.getDeclaredMethods()) {
            // Matches on name and argument count only. A name with no match does nothing, and
            // every overload that matches is invoked.
            if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                method.setAccessible(true);
                // The cast spreads the strings as separate arguments instead of passing the array
                // as one.
                method.invoke(ADServerPoint.getInstance(), (Object[]) args);
            }
        }
    }

    /** Starts the stand-in SDK server at the port of the configured host. */
    public static void startServer() throws IOException {
        // The configured host needs an explicit port; URI.getPort() gives -1 when it has none.
        SdkServer.start(URI.create(ByteInfo.getValue(ByteConstant.SERVER_HOST)).getPort());
    }

    /** A game's UserCallBack that notes each call as "method code message [channelCode]". */
    public static class GameCallBack implements UserCallBack {
        /**
         * Calls in the order they came.
         */
        public final List<String> calls = new ArrayList<>();

        @Override
        public void onInitSuccess(int code, String msg, String channelCode) {
            calls.add("onInitSuccess " + code + " " + msg + " " + channelCode);
        }

        @Override
        public void onInitFail(int code, String msg, String channelCode) {
            calls.add("onInitFail " + code + " " + msg + " " + channelCode);
        }

        @Override
        public void onLoginSuccess(int code, String msg) {
            calls.add("onLoginSuccess " + code + " " + msg);
        }

        @Override
        public void onLoginFail(int code, String msg, String channelCode) {
            calls.add("onLoginFail " + code + " " + msg + " " + channelCode);
        }

        @Override
        public void onLoginCancel(int code, String msg) {
            calls.add("onLoginCancel " + code + " " + msg);
        }

        @Override
        public void onLogoutFinish(int code, String msg) {
            calls.add("onLogoutFinish " + code + " " + msg);
        }
    }
}
