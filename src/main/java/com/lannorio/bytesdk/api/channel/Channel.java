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
import com.lannorio.bytesdk.api.utils.ByteErrorCode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 平台渠道实现抽象接口类.
 *     {@link #getChannelId()}，
 *     {@link #onCreate(Activity)},
 *     {@link #setUserCallBack(UserCallBack)},
 *     {@link #login(Activity, String)},
 *     {@link #onCreate(Activity)},
 *     {@link #onStart(Activity)},
 *     {@link #onResume(Activity)},
 *     {@link #onPause(Activity)},
 *     {@link #onStop(Activity)},
 *     {@link #onRestart(Activity)},
 *     {@link #onActivityResult(Activity, int, int, Intent)},
 *     {@link #onNewIntent(Activity, Intent)}
 *     {@link #onBackPressed(Activity)}
 *     {@link #onKeyDown(Activity, int, KeyEvent)}
 *     {@link #onDestroy(Activity)},
 *     {@link #onApplicationCreate(Context)},
 *     {@link #onApplicationAttachBaseContext(Context)},
 *     {@link #onSaveInstanceState(Activity, Bundle)},
 *     {@link #onRestoreInstanceState(Activity, Bundle)},
 *     {@link #pay(Activity, PayInfo, PayCallBack)},
 *     实现代码.
 */
public abstract class Channel {

    //用户回调
    protected UserCallBack mUserCallBack;


    /**
     * 设置是否为调试模式.
     *
     * @param isDebug 是否为调试模式.
     */
    public void setDebug(boolean isDebug) {
    }


    /**
     * 设置登陆结果回调.
     *
     * @param userCallBack 登陆结果回调接口.
     */
    public void setUserCallBack(UserCallBack userCallBack) {
        mUserCallBack = userCallBack;
    }

    /**
     * 获取用户回调
     */
    public UserCallBack getUserCallBack() {
        return mUserCallBack;
    }

    /**
     * 登陆平台.
     *
     * @param activity    主Activity.
     * @param customParam 自定义参数.
     */
    public abstract void login(Activity activity, String customParam);

    /**
     * 登出平台.
     *
     * @param activity    主Activity.
     * @param customParam 自定义参数.
     */
    public void logout(Activity activity, String customParam) {
        // By default, logout reports success (200, empty message) at once, without calling the
        // channel.
        if (mUserCallBack != null) {
            mUserCallBack.onLogoutFinish(ByteErrorCode.SUCCESS, "");
        }
    }

    /**
     * 切换账号.
     *
     * @param activity    主Activity.
     * @param customParam 自定义参数.
     */
    public void switchAccount(Activity activity,String customParam) {
        // By default, switching account is just a logout. The game is expected to log in again
        // after onLogoutFinish.
        logout(activity, customParam);
    }

    /**
     * 打开用户中心.
     *
     * @param activity    主Activity.
     * @param customParam 自定义参数.
     */
    public void openUserCenter(Activity activity, String customParam) {
    }

    /**
     * 退出渠道.
     *
     * @param activity
     * @param callBack
     * @param customParam
     */
    public void exit(Activity activity, ExitCallBack callBack, String customParam) {
        // No channel exit UI is shown by default. The game handles exit through onNoChannelExiter.
        if (callBack != null)
            callBack.onNoChannelExiter();
    }

    /**
     * 获取渠道号.
     */
    public abstract String getChannelId();

    /**
     * 用户创建角色信息上报
     *
     * @param mRoleData
     */
    public void onCreateRole(RoleInfo mRoleData) {

    }

    /**
     * 角色等级提升上报
     *
     * @param mRoleData 角色数据
     */
    public void onRoleLevelup(RoleInfo mRoleData) {

    }

    /**
     * 角色进入游戏上报
     *
     * @param mRoleData 角色数据
     */
    public void onEnterGame(RoleInfo mRoleData) {

    }

    ///////////////////////////////////////生命周期//////////////////////////////////////

    /**
     * 生命周期: onCreate 调用.
     *
     * @param activity 调用的activity.
     */
    public void onCreate(Activity activity) {
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    public void onDestroy(Activity activity) {
    }

    /**
     * 生命周期: onPause 调用.
     *
     * @param activity 调用的activity.
     */
    public void onPause(Activity activity) {
    }

    /**
     * 生命周期: onResume 调用.
     *
     * @param activity 调用的activity.
     */
    public void onResume(Activity activity) {
    }

    /**
     * 生命周期: onStart 调用.
     *
     * @param activity 调用的activity.
     */
    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    /**
     * 生命周期 onActivityResult 调用.
     *
     * @param activity
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /**
     * onNewIntent 回调.
     *
     * @param activity 新的activity
     * @param intent   intent
     */
    public void onNewIntent(Activity activity, Intent intent) {
    }

    /**
     * Activity.onBackPressed 回调.
     *
     * @param activity
     */
    public void onBackPressed(Activity activity) {
    }

    /**
     * Activity.onKeyDown 回调.
     *
     * @param activity
     * @param keyCode
     * @param event
     * @return boolean
     */
    public boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
        // Returning false leaves the key event unconsumed, so the activity's own handling goes on.
        return false;
    }


    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onRestoreInstanceState(Activity activity, Bundle state) {
    }

    ///////////////////////////////////////Application生命周期//////////////////////////////////////

    public void onApplicationCreate(Context context) {

    }

    public void onApplicationAttachBaseContext(Context base) {

    }

    public void onApplicationConfigurationChanged(Context context,
                                                  Configuration newConfig) {
    }

    public void onApplicationTerminate(Context context) {

    }

    ///////////////////////////////////////Pay//////////////////////////////////////

    /**
     * 支付.
     *
     * @param activity    启动支付的Activity.
     * @param payInfo     支付信息.
     * @param payCallBack 支付结果回调.
     */
    public abstract void pay(Activity activity, PayInfo payInfo, PayCallBack payCallBack);


    /**
     * 是否接入打开用户中心功能
     *
     * @return true - 接入 false - 没接入
     */
    public boolean isSupportOpenUserCenter() {
        return false;
    }

    public boolean isSupportBindAccount() {
        return false;
    }

    /**
     * 是否接入通用方法callGeneralMethod
     *
     * @param methodName
     * @return
     */
    public boolean isSupportMethod(String methodName) {
        // Returns false by default. callGeneralMethod still tries reflection whatever this
        // returns.
        return false;
    }

    /**
     * 调用各渠道方法.
     */
    public Object callGeneralMethod(String methodName, Object methodParam, ByteSDKGeneralCallback clientCallback, String customParam) {
        // Searches only methods declared on the concrete class, not inherited ones. Methods are
        // matched by name alone, and when names are overloaded the first one found with 0, 1 or 3
        // parameters wins.
        Method[] method = this.getClass().getDeclaredMethods();
        int len = method.length;
        Object result = null;
        for (int i = 0; i < len; i++) {
            Method thisMethod = method[i];
            if (!thisMethod.getName().equals(methodName)) {
                continue;
            }
            try {
                Class<?>[] parameterTypes = thisMethod.getParameterTypes();
                // Arguments are chosen by parameter count only: none, methodParam alone, or
                // methodParam, callback and customParam. A match with any other count is left as
                // null, and the search stops there.
                if (parameterTypes.length == 0) {
                    result = thisMethod.invoke(this);
                } else if (parameterTypes.length == 1) {
                    result = thisMethod.invoke(this, methodParam);
                } else if (parameterTypes.length == 3) {
                    result = thisMethod.invoke(this, methodParam, clientCallback, customParam);
                }
                // Reached only when invoke did not throw. After an access or invocation error, the
                // loop goes on to the next method with the same name.
                break; // break when found method.
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        // Returns null when no method matches, when the method returns void, or when every attempt
        // failed.
        return result;
    }

    public void bindAccount(Activity activity, String customParam, BindAccountCallBack callBack) {
    }
}
