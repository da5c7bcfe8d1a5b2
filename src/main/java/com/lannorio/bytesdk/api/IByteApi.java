package com.lannorio.bytesdk.api;

import android.app.Activity;

import com.lannorio.bytesdk.api.callback.BindAccountCallBack;
import com.lannorio.bytesdk.api.callback.ExitCallBack;
import com.lannorio.bytesdk.api.callback.PayCallBack;
import com.lannorio.bytesdk.api.callback.UserCallBack;
import com.lannorio.bytesdk.api.entity.PayInfo;
import com.lannorio.bytesdk.api.entity.RoleInfo;
import com.lannorio.bytesdk.api.inner.IChannelSubcontract;
import com.lannorio.bytesdk.api.inner.IDataReport;

import org.json.JSONObject;

/**
 * Extends the subcontract, lifecycle and data-report interfaces, so one ByteApi instance serves as
 * the single entry point for all of them.
 */
public interface IByteApi extends IChannelSubcontract, IActivityLifecycleCallback, IDataReport {

    /**
     * Set User callback
     * 
     * @param callback
     *            user callback for sctions after login, logout and payment.
     */
    void setUserCallBack(UserCallBack callback);

    /**
     * Login
     * 
     * @param activity the current Activity
     * @param tips free-defining parameter required for login
     */
    void login(Activity activity, String tips);

    /**
     * logout of current account
     * 
     * @param activity the current Activity
     * @param tipMsg free-defining parameter
     */
    void logout(Activity activity, String tipMsg);

    /**
     * switch account of current account
     * 
     * @param activity the current Activity
     * @param tipMsg free-defining parameter
     */
    void switchAccount(Activity activity, String tipMsg);

    /**
     * open user center(open user center UI)
     * 
     * @param activity the current Activity
     * @param userCenterInfo free-defining parameter
     */
    void openUserCenter(Activity activity, String userCenterInfo);

    /**
     * check if current channel supports openning usercenter
     * 
     * @return true-yes; false, not supported
     */
    boolean isSupportOpenUserCenter();

    /**
     * exit the game(if sdk has default exit window, sdk will show the exit UI; otherwise, the game has to do that)
     * 
     * @param activity the current Activity
     * @param callback exit callback
     * @param tips free-defining parameter
     */
    void exit(Activity activity, ExitCallBack callback, String tips);

    /**
     * payment
     * 
     * @param activity the current Activity
     * @param payInfo payment info; this parameter must be built，and cannot be left empty
     * @param payCallBack payment callback
     */
    void pay(Activity activity, PayInfo payInfo, PayCallBack payCallBack);

    /**
     * statistics: record event
     * 
     * @param event event name
     * @param map event info
     */
    void sendEvent(String event, JSONObject map);

    /**
     * get channel id
     * 
     * @return channel id
     */
    String getChannelId();

    /**
     * create role
     * 
     * @param roleInfo role info
     */
    void onCreateRole(RoleInfo roleInfo);

    /**
     * role update
     * 
     * @param roleInfo role info
     */
    void onRoleLevelup(RoleInfo roleInfo);

    /**
     * enter game
     * 
     * @param roleInfo role info
     */
    void onEnterGame(RoleInfo roleInfo);

    /**
     * bind account to a channel
     * 
     * @param activity the current Activity
     * @param tipsMsg free-defining parameter
     * @param bindAccountCallBack bind account callback
     */
    void bindAccount(Activity activity, String tipsMsg, BindAccountCallBack bindAccountCallBack);
    
    /**
     * check if to support binding account
     * 
     * @return true: support; false: not support
     */
    boolean isSupportBindAccount();

    /**
     * get log device id.
     * 
     * @return log device id
     */
    String getLogDeviceId();

    /**
     * for developers to debug SDK.
     * 
     * @param isDebug true to print more information for debug
     */
    void setDebug(boolean isDebug);
}
