/*
 * Wraps the real Channel, adds analytics through AppLogManager, and otherwise forwards each call
 * unchanged. Application create initializes AppLogManager before the real channel. The user and
 * pay listeners are replaced by logging versions when AppLogManager supplies them. Login, pay,
 * resume and pause also notify AppLogManager after the real channel call returns. The wrapper's
 * own inherited mUserCallBack is never assigned, so all listener state lives in the inner channel.
 */
package com.lannorio.bytesdk.api.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.lannorio.bytesdk.api.callback.BindAccountCallBack;
import com.lannorio.bytesdk.api.callback.ByteSDKGeneralCallback;
import com.lannorio.bytesdk.api.callback.ExitCallBack;
import com.lannorio.bytesdk.api.callback.PayCallBack;
import com.lannorio.bytesdk.api.callback.UserCallBack;
import com.lannorio.bytesdk.api.entity.PayInfo;
import com.lannorio.bytesdk.api.entity.RoleInfo;
import com.lannorio.bytesdk.api.log.AppLogManager;
import com.lannorio.bytesdk.api.utils.ByteLog;

/**
 * @Description: 包装接口，用于统计等功能
 */
public class ChannelWrapper extends Channel {
    private AppLogManager appLogManager;

    private Channel channel;

    /**
     * The channel must not be null, because its class name is read for the log line; a null
     * argument fails here rather than at first use.
     */
    public ChannelWrapper(Channel channel_real) {
        this.channel = channel_real;
        appLogManager = AppLogManager.getInstance();
        ByteLog.d("channel_wrapper_init channel_real:" + channel_real.getClass().getName());
    }

    @Override
    public void onApplicationCreate(Context application) {
        // AppLogManager gets the application context before the real channel runs its own
        // application setup.
        appLogManager.init(application);
        channel.onApplicationCreate(application);
    }

    @Override
    public void setUserCallBack(UserCallBack userCallBack) {
        // userCallBack must not be null, because getClass() is called on it before any check.
        ByteLog.d("channel_wrapper_set_callback  callback:" + userCallBack.getClass().getName());
        // AppLogManager may return null, in which case the caller's listener goes to the real
        // channel unchanged.
        UserCallBack logUserCallback = appLogManager.createLogUserCallBack(userCallBack);
        if (logUserCallback != null) {
            // The listener is stored on the inner channel, not in this wrapper's mUserCallBack,
            // which is why getUserCallBack delegates too.
            channel.setUserCallBack(logUserCallback);
        } else {
            channel.setUserCallBack(userCallBack);
        }
    }

    @Override
    public void login(Activity activity, String loginParam) {
        channel.login(activity, loginParam);
        // startLogin is recorded only after channel.login returns, so a channel that reports login
        // within that call fires its callback before this mark.
        appLogManager.startLogin();
        ByteLog.d("channel_wrapper_sdk_login");
    }

    @Override
    public void pay(Activity activity, PayInfo payInfo, PayCallBack payCallBack) {
        ByteLog.d("channel_wrapper_sdk_pay");
        // Same substitution as setUserCallBack: a logging PayCallBack if AppLogManager provides
        // one, otherwise the caller's own.
        PayCallBack logPayCallback = appLogManager.createLogPayCallBack(payCallBack);
        if (logPayCallback != null) {
            channel.pay(activity, payInfo, logPayCallback);
        } else {
            channel.pay(activity, payInfo, payCallBack);
        }

        // Recorded after channel.pay returns, using the same PayInfo the channel received.
        appLogManager.startPay(payInfo);
    }

    @Override
    public void onResume(Activity activity) {
        channel.onResume(activity);
        // The real channel runs first and AppLogManager second; onPause keeps the same order.
        appLogManager.onResume(activity);
        ByteLog.d("channel_wrapper_sdk_resume");
    }

    @Override
    public void onPause(Activity activity) {
        channel.onPause(activity);
        appLogManager.onPause(activity);
        ByteLog.d("channel_wrapper_sdk_pause");
    }

    @Override
    public String getChannelId() {
        return channel.getChannelId();
    }

    @Override
    public void onCreate(Activity activity) {
        channel.onCreate(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        channel.onDestroy(activity);
    }

    @Override
    public void onCreateRole(RoleInfo mRoleData) {
        channel.onCreateRole(mRoleData);
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        channel.onConfigurationChanged(activity, newConfig);
    }

    @Override
    public void onApplicationTerminate(Context application) {
        channel.onApplicationTerminate(application);
    }

    @Override
    public void onApplicationConfigurationChanged(Context application, Configuration newConfig) {
        channel.onApplicationConfigurationChanged(application, newConfig);
    }

    @Override
    public boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
        // The channel's answer is returned unchanged; the base Channel returns false, meaning the
        // key was not consumed.
        return channel.onKeyDown(activity, keyCode, event);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        channel.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed(Activity activity) {
        channel.onBackPressed(activity);
    }

    @Override
    public void onEnterGame(RoleInfo mRoleData) {
        channel.onEnterGame(mRoleData);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        channel.onNewIntent(activity, intent);
    }

    @Override
    public void onApplicationAttachBaseContext(Context base) {
        channel.onApplicationAttachBaseContext(base);
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        channel.onCreate(activity, savedInstanceState);
    }

    @Override
    public void onRestart(Activity activity) {
        channel.onRestart(activity);
    }

    @Override
    public void onRestoreInstanceState(Activity activity, Bundle state) {
        channel.onRestoreInstanceState(activity, state);
    }

    @Override
    public void onRoleLevelup(RoleInfo mRoleData) {
        channel.onRoleLevelup(mRoleData);
    }

    @Override
    public UserCallBack getUserCallBack() {
        // Returns what the inner channel stores, which may be the logging wrapper built in
        // setUserCallBack rather than the object the caller passed.
        return channel.getUserCallBack();
    }

    @Override
    public void logout(Activity activity, String customParam) {
        channel.logout(activity, customParam);
    }

    @Override
    public void switchAccount(Activity activity, String customParam) {
        // Delegated whole, so the base switchAccount on the inner channel calls that channel's own
        // logout, not this wrapper's.
        channel.switchAccount(activity, customParam);
    }

    @Override
    public void openUserCenter(Activity activity, String customParam) {
        channel.openUserCenter(activity, customParam);
    }

    @Override
    public void exit(Activity activity, ExitCallBack exitCallBack, String customParam) {
        channel.exit(activity, exitCallBack, customParam);
    }

    @Override
    public void onStart(Activity activity) {
        channel.onStart(activity);
    }

    @Override
    public void onStop(Activity activity) {
        channel.onStop(activity);
    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {
        channel.onSaveInstanceState(activity, outState);
    }

    @Override
    public boolean isSupportBindAccount() {
        return channel.isSupportBindAccount();
    }

    @Override
    public boolean isSupportOpenUserCenter() {
        return channel.isSupportOpenUserCenter();
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return channel.isSupportMethod(methodName);
    }

    @Override
    public Object callGeneralMethod(String methodName, Object methodParam, ByteSDKGeneralCallback clientCallback, String customInfo) {
        // Reflection runs on the inner channel's class, so only methods declared by the real
        // channel can match; ChannelWrapper's own methods are never found.
        return channel.callGeneralMethod(methodName, methodParam, clientCallback, customInfo);
    }

    @Override
    public void bindAccount(Activity activity, String customParam, BindAccountCallBack callBack) {
        channel.bindAccount(activity, customParam, callBack);
    }

    @Override
    public void setDebug(boolean isDebug) {
        channel.setDebug(isDebug);
    }
}
