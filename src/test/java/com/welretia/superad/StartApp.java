package com.welretia.superad;

import static com.welretia.superad.TestSupport.callPoint;
import static com.welretia.superad.TestSupport.idleUntil;
import static com.welretia.superad.TestSupport.lastToUnity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.lannorio.bytesdk.api.splash.SplashActivity;
import com.lannorio.bytesdk.api.unity3d.ByteSDKUnity3DWrapper;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start command, kept out of the default test run: starts the stand-in SDK server,
 * launches the app as its host would, then does the part of the game's Unity scripts. It prints
 * each message that reaches Unity, each analytics and ad line and the role each report hands to
 * the channel; the server prints what it receives.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Tags whose lines step prints; a line under any other tag is shown only when its message
     * reports a role call, as the pattern in step matches.
     */
    private static final List<String> SHOWN = Arrays.asList("Unity", "AppLog", "TalkingData", "DataEye", "NGA");
    /**
     * Index of the first log line step has not yet examined; it only grows, so no line is printed
     * twice.
     */
    private int printed;

    @Test
    public void start() throws Exception {
        System.out.println("== the host creates ADApplication");
        step("SDK server, then the launcher activity");
        TestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        PackageManager packageManager = app.getPackageManager();
        Intent launch = packageManager.getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The game activity is not named here but resolved from the intent the splash started, so
        // a change to the manifest's launcher or the splash's target is followed without edits.
        Intent next = shadowOf(splash).getNextStartedActivity();
        String game = packageManager.resolveActivity(next, 0).activityInfo.name;
        step("splash over, it started " + game + " (finishing: " + splash.isFinishing() + ")");
        // asSubclass throws ClassCastException if the resolved name is not an Activity subclass.
        Activity activity = Robolectric.buildActivity(Class.forName(game).asSubclass(Activity.class), next).setup().get();

        step("Unity: init result, login, logout, switch account");
        ByteSDKUnity3DWrapper sdk = ByteSDKUnity3DWrapper.getInstance();
        sdk.setCallback();
        sdk.login("");
        sdk.logout("");
        sdk.switchAccount("");

        step("Unity: role reports, the last with a roleCreateTime that is not a number");
        String role = "{\"roleId\":\"r1\",\"roleName\":\"Ann\",\"roleLevel\":\"7\",\"roleCreateTime\":\"1700000000000\"}";
        sdk.onCreateRole(role);
        sdk.onRoleLevelup(role);
        // Only roleCreateTime differs from the earlier reports, changed to a value that cannot be
        // parsed as a number.
        sdk.onEnterGame(role.replace("1700000000000", "yesterday"));
        step("Unity: channel queries: getChannelId -> " + sdk.getChannelId()
                + ", callByteMethod -> " + sdk.callByteMethod("getExtraInfo", "{}"));
        sdk.bindAccount("");

        step("Unity: event points");
        callPoint("startGame");
        callPoint("startLevel", "normal", "0");
        callPoint("overLevel", "0", "normal", "win", "0");
        callPoint("beforeAdvertising", "shop");

        step("Unity: pay 600, then pay 0");
        sdk.pay("{\"uid\":\"u1\",\"productId\":\"gems\",\"productQuantity\":1,\"payAmount\":600,\"gameTradeNo\":\"game-1\"}");
        // The pay result arrives asynchronously, so the main looper is run until a success reaches
        // Unity; the second order, with payAmount 0, waits for onPayFail instead.
        idleUntil(() -> lastToUnity("onPaySuccess") != null);
        sdk.pay("{\"uid\":\"u1\",\"productId\":\"gems\",\"productQuantity\":1,\"payAmount\":0,\"gameTradeNo\":\"game-2\"}");
        idleUntil(() -> lastToUnity("onPayFail") != null);

        step("Unity: exit");
        sdk.exit("");

        step("Unity: ads through SuperADManager");
        SuperADManager ads = SuperADManager.getInstance();
        ads.setListener(activity, "GameRoot");
        ads.init(activity);
        ads.loadVideo(activity, 1);
        ads.video(activity);
        ads.loadIns(activity);
        ads.Ins(activity);
        ads.exit(activity);
        step("done");
    }

    /** Prints the lines logged since the last step, then the heading of the next. */
    private void step(String heading) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; printed < logs.size(); printed++) {
            ShadowLog.LogItem item = logs.get(printed);
            if (SHOWN.contains(item.tag) || item.msg.matches("end to on(CreateRole|RoleLevelup|EnterGame) .*")) {
                System.out.println("  " + item.tag + ": " + item.msg);
            }
        }
        // The heading comes after the flushed lines, so lines printed under a heading were logged
        // by the calls that follow it.
        System.out.println("== " + heading);
    }
}
