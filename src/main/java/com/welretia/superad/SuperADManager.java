/*
 * Connects a Unity game to ad, analytics and exit SDKs, and most public entry points post their
 * work to the activity's UI thread. applicationOnCreate sets up TalkingData and DataEye analytics.
 * init then builds the interstitial and video helpers and starts the NGA SDK, and the load and
 * show methods reuse those helpers, so init must run first. Results go back to Unity through
 * UnitySendMessage calls aimed at the game object name stored by setListener. All shared state
 * lives in static fields behind a single instance.
 */
package com.welretia.superad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;

import com.welretia.superad_uc.InsertActivity;
import com.welretia.superad_uc.VideoActivity;
import com.dataeye.DCAgent;
import com.lannorio.bytesdk.api.ByteApi;
import com.lannorio.bytesdk.api.callback.ExitCallBack;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class SuperADManager {
    /**
     * The interstitial and video helpers stay null until init's UI-thread task runs, and loadIns,
     * Ins, loadVideo and video use them without checking.
     */
    static InsertActivity INS;
    private static final String TAG = "ADManager";
    static VideoActivity video;
    /**
     * The Unity object that receives every UnitySendMessage; only setListener changes it.
     */
    static String objname = "";
    /**
     * Holds the last video slot key chosen by loadVideo and keeps it between calls.
     */
    static String key;

    /**
     * Holder idiom: the instance is built the first time getInstance loads this class, and class
     * initialization makes that thread-safe.
     */
    private static class ADManagerHolder {
        private static final SuperADManager sInstance = new SuperADManager();
    }

    public static SuperADManager getInstance() {
        return ADManagerHolder.sInstance;
    }

    public void applicationOnCreate(Context context) {
        TalkingDataGA.init(context, "YOUR_TALKINGDATA_APP_ID", "UC");
        // Registers the device id as an anonymous account, so analytics events are tied to the
        // device without a login.
        TDGAAccount account = TDGAAccount.setAccount(TalkingDataGA.getDeviceId(context));
        account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
        DCAgent.initConfig(context, "YOUR_DATAEYE_APP_ID", "UC");
        Log.d(TAG, "Data InitSuccess!");
    }

    private static void initSdk(Activity activity, NGASDK.InitCallback initCallback) {
        Log.d(TAG, "UC Init");
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        Map<String, Object> args = new HashMap<>();
        args.put("appId", "YOUR_NGA_APP_ID");
        args.put("debugMode", false);
        // The callback result is only logged, and nothing in this class waits for it before
        // loading ads.
        ngasdk.init(activity, args, initCallback);
    }

    public void init(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "This is init");
                // This message goes out before init has any listener of its own, so it reaches
                // whatever name objname holds now; call setListener before init for Unity to
                // receive it.
                disableShare();
                INS = new InsertActivity();
                video = new VideoActivity();
                video.initvideo(activity);
                INS.initins(activity);
                initSdk(activity, new NGASDK.InitCallback() {
                    @Override
                    public void success() {
                        Log.d(TAG, "UC-AD初始化成功");
                    }

                    @Override
                    public void fail(Throwable throwable) {
                        Log.d(TAG, "UC-AD初始化成失败");
                    }
                });
            }
        });
    }

    public void login(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "This is login");
            }
        });
    }

    public void exit(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "This is exit");
                // Only doExit forwards ExitSuccess to Unity; onNoChannelExiter has an empty body,
                // so in that case Unity gets no message.
                ByteApi.getInstance().exit(activity, new ExitCallBack() {
                    @Override
                    public void doExit() {
                        exitGame();
                    }

                    @Override
                    public void onNoChannelExiter() {
                    }
                }, null);
            }
        });
    }

    public void loadVideo(final Activity activity, final int num) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "This is loadVideo 广告位" + num);
                // Slots 1 to 5 map to fixed keys, and any other num leaves key unchanged. For
                // example, loadVideo with 7 after loadVideo with 2 reloads slot 2's key, and
                // before any valid call it passes null.
                switch (num) {
                    case 1:
                        key = "1546940311886";
                        break;
                    case 2:
                        key = "1546940472812";
                        break;
                    case 3:
                        key = "1546940311888";
                        break;
                    case 4:
                        key = "1546940472814";
                        break;
                    case 5:
                        key = "1546940616103";
                        break;
                }
                video.loadAd(activity, key);
            }
        });
    }

    public void video(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "This is video");
                video.showAd();
            }
        });
    }

    public void loadIns(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "This is loadInsVideo");
                INS.loadAd(activity);
            }
        });
    }

    public void Ins(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "This is Insvideo");
                INS.showAd(activity);
            }
        });
    }

    /**
     * The activity argument is not used; only the name is stored. Callbacks read it when they
     * send, so changing it redirects all later messages.
     */
    public void setListener(Activity activity, String objectName) {
        objname = objectName;
        Log.d(TAG, "设置回调对象为" + objectName);
    }

    /**
     * Each of these senders posts a fixed method name with an empty argument to objname, directly
     * on the calling thread.
     */
    public void callBcakUnity() {
        Log.e(TAG, "观看完成_回调对象名为:" + objname);
        UnityPlayer.UnitySendMessage(objname, "ADSuccess", "");
    }

    public void videoCanShow() {
        Log.e(TAG, "视频缓存完成_回调对象名为:" + objname);
        UnityPlayer.UnitySendMessage(objname, "VideoLoadSuccess", "");
    }

    public void exitGame() {
        Log.e(TAG, "退出游戏");
        UnityPlayer.UnitySendMessage(objname, "ExitSuccess", "");
    }

    public void disableADBbutton() {
        Log.e(TAG, "渠道无激励视频 隐藏按钮");
        UnityPlayer.UnitySendMessage(objname, "DisableADBbutton", "");
    }

    public void disableShare() {
        Log.e(TAG, "渠道不支持分享，屏蔽分享按钮");
        UnityPlayer.UnitySendMessage(objname, "DisableShare", "");
    }

    public void exitWindows() {
        Log.e(TAG, "渠道无退出窗口 游戏使用自己的退出窗口 ");
        UnityPlayer.UnitySendMessage(objname, "ExitWindows", "");
    }

    /**
     * Only DataEye receives these resume and pause events; TalkingData and ByteApi are not
     * notified here.
     */
    public void onResume(Context context) {
        Log.e(TAG, "onResume");
        DCAgent.onResume(context);
    }

    public void onPause(Context context) {
        Log.e(TAG, "onPause");
        DCAgent.onPause(context);
    }
}
