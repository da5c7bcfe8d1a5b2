/*
 * Single entry point that routes a game's account, payment, role, statistics and lifecycle calls
 * to a channel implementation supplied by ChannelFactory. The one instance is built lazily by
 * getInstance; it asks the factory for a Channel and wraps it in a ChannelWrapper, and every
 * forwarding method checks whether that wrapper exists. With a channel, calls pass straight
 * through, and the channel is given userCallBackWrapper as its user callback in
 * onApplicationCreate, while setUserCallBack fills that wrapper with the game's callback. Without
 * one, setUserCallBack, login, logout and switchAccount report success to noChannelCallback, pay
 * and bindAccount report failure, and exit calls the no-channel exit hook. Most other channel
 * calls then only log an error, or return null or false.
 */
package com.lannorio.bytesdk.api;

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
import com.lannorio.bytesdk.api.callback.UserCallBackWrapper;
import com.lannorio.bytesdk.api.channel.Channel;
import com.lannorio.bytesdk.api.channel.ChannelFactory;
import com.lannorio.bytesdk.api.channel.ChannelWrapper;
import com.lannorio.bytesdk.api.entity.PayInfo;
import com.lannorio.bytesdk.api.entity.PayResult;
import com.lannorio.bytesdk.api.entity.RoleInfo;
import com.lannorio.bytesdk.api.inner.ChannelSubcontractFactory;
import com.lannorio.bytesdk.api.inner.IChannelSubcontract;
import com.lannorio.bytesdk.api.inner.IDataReport;
import com.lannorio.bytesdk.api.log.AppLogManager;
import com.lannorio.bytesdk.api.utils.ByteErrorCode;
import com.lannorio.bytesdk.api.utils.ByteInfo;
import com.lannorio.bytesdk.api.utils.ByteLog;

import java.text.MessageFormat;
import java.util.Map;

import org.json.JSONObject;

/**
 * SDK main interface class
 */
public class ByteApi implements IByteApi {

    /**
     * Set by onApplicationCreate and returned by getByteAppContext; it is null until that call has
     * run.
     */
    private static Context applicationContext;

    /**
     * Used only when no channel exists: setUserCallBack stores it, and login, logout and
     * switchAccount report their immediate results through it.
     */
    private UserCallBack noChannelCallback;
    /**
     * Marked volatile so the double-checked lock in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile ByteApi mInstance = null;
    /**
     * Static, but assigned in the private constructor, which getInstance runs at most once; it
     * stays null when the factory returns no channel, and nothing in this class reassigns it
     * later.
     */
    private static ChannelWrapper channel;
    /**
     * Raw channel from the factory; this class reads it only to decide whether to build the
     * wrapper.
     */
    private static Channel channelReal;
    /**
     * Created once per instance and handed to the channel in onApplicationCreate, so the game's
     * callback can be stored into it before or after that call.
     */
    private UserCallBackWrapper userCallBackWrapper;

    private ByteApi() {
        // Runs on the first getInstance call; a null result leaves the SDK in no-channel mode for
        // the life of the process.
        channelReal = ChannelFactory.getInstance().createChannel();
        if (channelReal != null) {
            channel = new ChannelWrapper(channelReal);
        }
        
        userCallBackWrapper = new UserCallBackWrapper();
    }

    /**
     * singleton of ByteApi
     * 
     * @return ByteApi Instance
     */
    public static ByteApi getInstance() {
        // The unlocked first check skips synchronization once the instance exists; the second
        // check inside the lock stops two threads that both saw null from building two instances.
        if (mInstance == null) {
            synchronized (ByteApi.class) {
                if (mInstance == null) {
                    mInstance = new ByteApi();
                }
            }
        }
        return mInstance;
    }

    /**
     * get Application Context
     * 
     * @return Application Context
     */
    public static Context getByteAppContext() {
        return applicationContext;
    }

    @Override
    public void setUserCallBack(UserCallBack userCallBack) {
        ByteLog.d(MessageFormat.format("begin to setUserCallBack, userCallBack={0}", userCallBack));
        // With a channel, the callback is stored in the wrapper the channel already holds rather
        // than handed to the channel; a null callback is only logged and leaves any earlier one in
        // place.
        if (channel != null) {
            if (userCallBack != null) {
                userCallBackWrapper.setUserCallBack(userCallBack);
            } else {
                ByteLog.e(MessageFormat.format("userCallBack={0}", userCallBack));
            }
        } else {
            // Without a channel there is nothing to initialise, so init success is reported at
            // once with code SUCCESS and empty extra data.
            noChannelCallback = userCallBack;
            noChannelCallback.onInitSuccess(ByteErrorCode.SUCCESS, "Init Success", "");
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d(MessageFormat.format("end to setUserCallBack userCallBack={0}", userCallBack));
    }

    @Override
    public void login(Activity activity, String customParams) {
        ByteLog.d(MessageFormat.format("begin to login activity={0},customParams={1},channel={2}", activity, customParams, channel));
        if (channel != null) {
            channel.login(activity, customParams);
        } else {
            // No-channel login succeeds immediately with empty login data; this path needs
            // setUserCallBack to have stored noChannelCallback first.
            noChannelCallback.onLoginSuccess(ByteErrorCode.SUCCESS, "");
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d(MessageFormat.format("end to login activity={0},customParams={1}", activity, customParams));
    }

    @Override
    public void logout(Activity activity, String customParams) {
        ByteLog.d(MessageFormat.format("begin to logout activity={0},customParams={1}", activity, customParams));
        if (channel != null) {
            channel.logout(activity, customParams);
        } else {
            // No-channel logout finishes at once with code SUCCESS.
            noChannelCallback.onLogoutFinish(ByteErrorCode.SUCCESS, "Logout Success");
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d(MessageFormat.format("end to logout activity={0},customParams={1}", activity, customParams));
    }

    @Override
    public void switchAccount(Activity activity, String customParams) {
        ByteLog.d(MessageFormat.format("begin to switchAccount activity={0},customParams={1}", activity, customParams));
        if (channel != null) {
            channel.switchAccount(activity, customParams);
        } else {
            // Without a channel, switchAccount reports a finished logout rather than a login, the
            // same result logout gives.
            noChannelCallback.onLogoutFinish(ByteErrorCode.SUCCESS, "Logout Success");
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d(MessageFormat.format("end to switchAccount activity={0},customParams={1}", activity, customParams));
    }
    
    @Override
    public void openUserCenter(Activity activity, String customParams) {
        ByteLog.d(MessageFormat.format("begin to openUserCenter activity={0},customParams={1}", activity, customParams));
        if (channel != null) {
            channel.openUserCenter(activity, customParams);
        } else {
            // Without a channel the user center request is only logged, and no callback is made.
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d(MessageFormat.format("end to openUserCenter activity={0},customParams={1}", activity, customParams));
    }

    @Override
    public boolean isSupportOpenUserCenter() {
        // Reports false whenever no channel exists.
        return channel != null ? channel.isSupportOpenUserCenter() : false;
    }
    
    @Override
    public void exit(Activity activity, ExitCallBack exitCallBack, String customParams) {
        ByteLog.d(MessageFormat.format("begin to exit activity={0},customParams={1}", activity, customParams));
        if (channel != null) {
            // The exit callback goes to the channel together with the activity and custom
            // parameters.
            channel.exit(activity, exitCallBack, customParams);
        } else {
            // Without a channel, onNoChannelExiter on the exit callback is called in place of any
            // channel exit flow.
            exitCallBack.onNoChannelExiter();
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d(MessageFormat.format("end to exit activity={0},customParams={1}", activity, customParams));
    }

    @Override
    public void pay(Activity activity, PayInfo payInfo, PayCallBack payCallBack) {
        ByteLog.d(MessageFormat.format("begin to pay activity={0},payInfo={1}", activity, payInfo));
        if (channel != null) {
            channel.pay(activity, payInfo, payCallBack);
        } else {
            // Without a channel a payment fails at once with an empty PayResult, so payCallBack is
            // still answered.
            payCallBack.onPayFail(payInfo, new PayResult());
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d(MessageFormat.format("end to pay activity={0},payInfo={1}", activity, payInfo));
    }

    @Override
    public String getChannelId() {
        ByteLog.d("begin to getChannelId");
        if (channel != null) {
            // Only the null path reaches the end log and the null return, because the channel path
            // returns early.
            return channel.getChannelId();
        } else {
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d("end to getChannelId");
        return null;
    }

    @Override
    public void sendEvent(String event, JSONObject map) {
        // Statistics go to AppLogManager whether or not a channel exists; any exception is printed
        // and not passed on to the caller.
        try {
            AppLogManager.getInstance().sendLog(event, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateRole(RoleInfo roleInfo) {
        ByteLog.d(MessageFormat.format("begin to onCreateRole roleInfo={0}", roleInfo));
        // Role creation, level-up and game entry are forwarded one to one; without a channel they
        // are only logged.
        if (channel != null) {
            channel.onCreateRole(roleInfo);
        } else {
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d(MessageFormat.format("end to onCreateRole roleInfo={0}", roleInfo));
    }

    @Override
    public void onRoleLevelup(RoleInfo roleInfo) {
        ByteLog.d(MessageFormat.format("begin to onRoleLevelup roleInfo={0}", roleInfo));
        if (channel != null) {
            channel.onRoleLevelup(roleInfo);
        } else {
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d(MessageFormat.format("end to onRoleLevelup roleInfo={0}", roleInfo));
    }

    @Override
    public void onEnterGame(RoleInfo roleInfo) {
        ByteLog.d(MessageFormat.format("begin to onEnterGame roleInfo={0}", roleInfo));
        if (channel != null) {
            channel.onEnterGame(roleInfo);
        } else {
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d(MessageFormat.format("end to onEnterGame roleInfo={0}", roleInfo));
    }
    
    @Override
    public void bindAccount(Activity activity, String customParams, BindAccountCallBack bindAccountCallBack) {
        ByteLog.d(MessageFormat.format("begin to bindAccount customParams={0}", customParams));
        if (channel != null) {
            channel.bindAccount(activity, customParams, bindAccountCallBack);
        } else {
            // Without a channel, binding fails with code 0 and an empty message.
            bindAccountCallBack.onBindAccountFail(0, "");
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d(MessageFormat.format("end to bindAccount customParams={0}", customParams));
    }
    
    @Override
    public boolean isSupportBindAccount() {
        // Reports false whenever no channel exists.
        return channel != null ? channel.isSupportBindAccount() : false;
    }

    @Override
    public void onEvent(RoleInfo roleInfo, String eventID, String eventLabel, int eventVal, Map map) {
        ByteLog.d(MessageFormat.format("begin to onEvent,eventId = {0}", eventID));
        // Events go to the IDataReport returned by ChannelFactory, looked up again on each call,
        // not to the channel wrapper, so this path does not check for a channel.
        IDataReport tracker = getIDataReport();
        tracker.onEvent(roleInfo, eventID, eventLabel, eventVal, map);
        ByteLog.d(MessageFormat.format("end to onEvent,eventId = {0}", eventID));
    }

    private IDataReport getIDataReport() {
        return ChannelFactory.getInstance().getDataReport();
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        ByteLog.d(MessageFormat.format("begin to onCreate activity={0},savedInstanceState={1}", activity, savedInstanceState));
        if (channel != null) {
            // Both onCreate overloads of the channel are called, the one taking the saved state
            // first.
            channel.onCreate(activity, savedInstanceState);
            channel.onCreate(activity);
        } else {
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d(MessageFormat.format("end to onCreate activity={0},savedInstanceState={1}", activity, savedInstanceState));
    }

    @Override
    public void onDestroy(Activity activity) {
        ByteLog.d(MessageFormat.format("begin to onDestroy activity={0}", activity));
        if (channel != null) {
            // This and the following Activity lifecycle methods forward each event one to one;
            // without a channel they only log an error.
            channel.onDestroy(activity);
        } else {
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d(MessageFormat.format("end to onDestroy activity={0}", activity));
    }

    @Override
    public void onPause(Activity activity) {
        ByteLog.d(MessageFormat.format("begin to onPause activity={0}", activity));
        if (channel != null) {
            channel.onPause(activity);
        } else {
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d(MessageFormat.format("end to onPause activity={0}", activity));
    }

    @Override
    public void onResume(Activity activity) {
        ByteLog.d(MessageFormat.format("begin to onResume activity={0}", activity));
        if (channel != null) {
            channel.onResume(activity);
        } else {
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d(MessageFormat.format("end to onResume activity={0}", activity));
    }

    @Override
    public void onStart(Activity activity) {
        ByteLog.d(MessageFormat.format("begin to onStart activity={0}", activity));
        if (channel != null) {
            channel.onStart(activity);
        } else {
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d(MessageFormat.format("end to onStart activity={0}", activity));
    }

    @Override
    public void onRestart(Activity activity) {
        ByteLog.d(MessageFormat.format("begin to onRestart activity={0}", activity));
        if (channel != null) {
            channel.onRestart(activity);
        } else {
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d(MessageFormat.format("end to onRestart activity={0}", activity));
    }

    @Override
    public void onStop(Activity activity) {
        ByteLog.d(MessageFormat.format("begin to onStop activity={0}", activity));
        if (channel != null) {
            channel.onStop(activity);
        } else {
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d(MessageFormat.format("end to onStop activity={0}", activity));
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        ByteLog.d(MessageFormat.format("begin to onActivityResult activity={0},requestCode={1},resultCode={2}", activity, requestCode, resultCode));
        if (channel != null) {
            // The request code, result code and data are passed through unchanged.
            channel.onActivityResult(activity, requestCode, resultCode, data);
        } else {
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d(MessageFormat.format("end to onActivityResult activity={0},requestCode={1},resultCode={2}", activity, requestCode, resultCode));
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        ByteLog.d(MessageFormat.format("begin to onNewIntent activity={0}", activity));
        if (channel != null) {
            channel.onNewIntent(activity, intent);
        } else {
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d(MessageFormat.format("end to onNewIntent activity={0}", activity));
    }

    @Override
    public void onBackPressed(Activity activity) {
        ByteLog.d(MessageFormat.format("begin to onBackPressed activity={0}", activity));
        if (channel != null) {
            channel.onBackPressed(activity);
        } else {
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d(MessageFormat.format("end to onBackPressed activity={0}", activity));
    }

    @Override
    public boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
        // The channel's own onKeyDown result is not used: true is returned whenever a channel
        // exists, false otherwise.
        boolean result = true;
        ByteLog.d(MessageFormat.format("begin to onKeyDown activity={0}", activity));
        if (channel != null) {
            channel.onKeyDown(activity, keyCode, event);
        } else {
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
            ByteLog.d(MessageFormat.format("end to onKeyDown activity={0}", activity));
            result = false;
        }
        return result;
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        ByteLog.d(MessageFormat.format("begin to onConfigurationChanged activity={0}", activity));
        if (channel != null) {
            channel.onConfigurationChanged(activity, newConfig);
        } else {
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d(MessageFormat.format("end to onConfigurationChanged activity={0}", activity));
    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {
        ByteLog.d(MessageFormat.format("begin to onSaveInstanceState activity={0}", activity));
        if (channel != null) {
            // The channel writes into the same outState bundle the Activity is saving.
            channel.onSaveInstanceState(activity, outState);
        } else {
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d(MessageFormat.format("end to onSaveInstanceState activity={0}", activity));
    }

    @Override
    public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
        ByteLog.d(MessageFormat.format("begin to onRestoreInstanceState activity={0}", activity));
        if (channel != null) {
            channel.onRestoreInstanceState(activity, savedInstanceState);
        } else {
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d(MessageFormat.format("end to onRestoreInstanceState activity={0}", activity));
    }

    @Override
    public void onApplicationCreate(Context context) {
        ByteLog.d("begin to onApplicationCreate");
        // The context is stored before the channel check, so getByteAppContext works in no-channel
        // mode too.
        applicationContext = context;
        if (channel != null) {
            // The wrapper is registered before the channel's own onApplicationCreate runs, so any
            // callback the channel makes during its start-up already reaches the wrapper.
            channel.setUserCallBack(userCallBackWrapper);
            channel.onApplicationCreate(context);
        } else {
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d("end to onApplicationCreate");
    }

    @Override
    public void onApplicationAttachBaseContext(Context base) {
        ByteLog.d("begin to onApplicationAttachBaseContext");
        // load the SDK properties
        ByteInfo.loadProperties(base);
        // Properties are loaded before the channel's hook runs; the ByteApi instance and its
        // channel were already built by the getInstance call that reached this method, so
        // ChannelFactory ran before loadProperties.
        if (channel != null) {
            channel.onApplicationAttachBaseContext(base);
        } else {
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d("end to onApplicationAttachBaseContext");
    }

    @Override
    public void onApplicationConfiguratuionChanged(Context context, Configuration newConfig) {
        ByteLog.d("begin to onConfigurationChanged");
        if (channel != null) {
            // Application-level configuration changes go to a separate channel method from the
            // Activity-level onConfigurationChanged.
            channel.onApplicationConfigurationChanged(context, newConfig);
        } else {
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d("end to onConfigurationChanged");
    }

    @Override
    public void onApplicationTerminate(Context context) {
        ByteLog.d("begin to onApplicationTerminate");
        if (channel != null) {
            channel.onApplicationTerminate(context);
        } else {
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d("end to onApplicationTerminate");
    }

    public Object callByteMethod(final String methodName, final Object arg) {
        // Short form with no callback and no custom info.
        return callByteMethod(methodName,arg,null,null);
    }

    public Object callByteMethod(final String methodName, final Object arg, final ByteSDKGeneralCallback byteSDKGeneralCallback, final String customInfo) {
        // Returns the channel's result only when a channel exists and reports methodName as
        // supported; in every other case it logs and returns null.
        Object object = null;
        ByteLog.d(MessageFormat.format("begin to callByteMethod methodName={0}", methodName));
        if (channel != null) {
            if (channel.isSupportMethod(methodName)) {
                object = channel.callGeneralMethod(methodName, arg, byteSDKGeneralCallback, customInfo);
                ByteLog.e(MessageFormat.format("callByteMethod methodName={0},result = {1}", methodName, object));
                return object;
            } else {
                ByteLog.e(MessageFormat.format("current channel not support methodName={0}", methodName));
            }
        } else {
            ByteLog.e(MessageFormat.format("current channel={0}", channel));
        }
        ByteLog.d(MessageFormat.format("end to callByteMethod methodName={0}", methodName));
        return object;
    }

    /**
     * get ChildChannelId
     *
     * @return ChildChannelId
     */
    @Override
    public String getChildChannelId(Context context) {
        String result = null;
        if (context == null) {
            ByteLog.e("context is null");
            return result;
        }
        // Does not use the channel: a subcontract is looked up from ChannelSubcontractFactory for
        // the given context, and the result is null when context is null or no subcontract is
        // found.
        IChannelSubcontract channelSubcontract = ChannelSubcontractFactory.getsInstance().getIChannelSubcontract(context);
        if (channelSubcontract != null) {
            ByteLog.e("IChannelSubcontract is not null");
            result = channelSubcontract.getChildChannelId(context);
        } else {
            ByteLog.e("IChannelSubcontract is null");
        }
        return result;
    }

    /**
     * get log device id.
     *
     * @return log device id.
     */
    @Override
    public String getLogDeviceId() {
        // Read from AppLogManager, independent of any channel.
        return AppLogManager.getInstance().getLogDeviceId();
    }

    /**
     * set debug
     *
     * @param isDebug true to debug; false, not to debug
     */
    @Override
    public void setDebug(boolean isDebug) {
        // Only switches AppLogManager's debug mode; the channel is not told.
        AppLogManager.getInstance().setDebug(isDebug);
    }

}
