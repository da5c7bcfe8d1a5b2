/*
 * Forwards logging and analytics calls to an AppLogClient implementation that is found by class
 * name and instantiated once, when the singleton is first requested. Every public method checks
 * appLogClient for null before delegating. If the class could not be loaded, each void call does
 * nothing and each value-returning call yields null. Init, lifecycle, login, pay and custom-log
 * events therefore reach a client only when the implementation is present at runtime; otherwise
 * they are ignored without error.
 */
package com.lannorio.bytesdk.api.log;

import android.app.Activity;
import android.content.Context;

import com.lannorio.bytesdk.api.callback.PayCallBack;
import com.lannorio.bytesdk.api.callback.UserCallBack;
import com.lannorio.bytesdk.api.entity.PayInfo;
import com.lannorio.bytesdk.api.utils.ByteConstant;

import org.json.JSONObject;

public class AppLogManager {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile AppLogManager mInstance;
    /**
     * Stays null when reflection fails, and each method below tests it before delegating.
     */
    AppLogClient appLogClient;

    public static AppLogManager getInstance() {
        if (mInstance == null) {
            synchronized (AppLogManager.class) {
                if (mInstance == null) {
                    mInstance = new AppLogManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Private so construction happens only through getInstance, which means the reflective load
     * runs once for the singleton.
     */
    private AppLogManager() {
        try {
            // ByteConstant.APPLOGMANAGER must match the implementation's fully qualified name
            // exactly, including its spelling.
            Class<?> clientClass = Class.forName(ByteConstant.APPLOGMANAGER);
            // The implementation needs an accessible no-argument constructor. The three caught
            // exceptions leave appLogClient null, but a class that is not an AppLogClient raises
            // ClassCastException, which is not caught here.
            appLogClient = (AppLogClient) clientClass.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 日志SDK初始化
     *
     * @param application
     */
    public void init(Context application) {
        if (appLogClient != null) {
            appLogClient.init(application);
        }
    }
    /**
     * 创建带日志的用户回调
     * @param userCallBack
     * @return
     */
    public UserCallBack createLogUserCallBack(final UserCallBack userCallBack) {
        // Returns null, not the original callback, when no client is loaded, so callers must
        // handle a null wrapper.
        return appLogClient != null ? appLogClient.createLogUserCallBack(userCallBack) : null;
    }
    /**
     * 创建带日志的支付回调
     * @param payCallBack
     * @return
     */
    public PayCallBack createLogPayCallBack(final PayCallBack payCallBack) {
        // Same rule as the user callback: the result is null when no client is loaded.
        return appLogClient != null ? appLogClient.createLogPayCallBack(payCallBack) : null;
    }
    /**
     * 启动登录触发事件
     *
     */
    public void startLogin() {
        if (appLogClient != null) {
            appLogClient.startLogin();
        }
    }
    /**
     * 启动支付触发事件
     *
     */
    public void startPay(PayInfo payInfo) {
        if (appLogClient != null) {
            appLogClient.startPay(payInfo);
        }
    }

    /**
     * 自定义日志
     *
     * @param key
     * @param paras
     */
    public void sendLog(String key, JSONObject paras) {
        if (appLogClient != null) {
            appLogClient.sendLog(key, paras);
        }
    }

    /**
     * onResume
     *
     * @param activity
     */
    public void onResume(Activity activity) {
        if (appLogClient != null) {
            appLogClient.onResume(activity);
        }
    }
    /**
     * onPause
     *
     * @param activity
     */
    public void onPause(Activity activity) {
        if (appLogClient != null) {
            appLogClient.onPause(activity);
        }
    }

    /**
     * 登录操作时候触发
     *
     * @param loginMethod
     * @param status
     */
    public void setLogin(String loginMethod, boolean status) {
        if (appLogClient != null) {
            appLogClient.setLogin(loginMethod, status);
        }
    }

    /**
     * 支付操作触发事件
     *
     * @param contentType
     * @param content
     * @param itemNumbert
     * @param iapp_currency_name
     * @param status
     * @param currency_amount
     */
    public void setPurchase(String contentType, String content, String itemNumbert, int priceAmount, String payType, String iapp_currency_name,
                            boolean status, int currency_amount) {
        if (appLogClient != null) {
            this.appLogClient.setPurchase(contentType, content, itemNumbert, priceAmount, payType, iapp_currency_name, status, currency_amount);
        }
    }

    /**
     * @param api
     * @param jsonStr
     * @param logParames
     * @return
     */
    public Object callByteMethod(String api, Object jsonStr, String logParames) {
        // Generic pass-through: the meaning of api, jsonStr and logParames is set entirely by the
        // client implementation, and the result is null without one.
        return appLogClient != null ? appLogClient.callByteMethod(api, jsonStr, logParames) : null;
    }
    /**
     * 获取日志SDK uuid
     *
     * @return uuid
     */
    public String getLogUUID() {
        // Both identifier getters return null until a client is loaded; otherwise the values come
        // from the client.
        return appLogClient != null ? appLogClient.getLogUUID() : null;
    }
    /**
     * 获取日志SDK deviceId
     *
     * @return
     */
    public String getLogDeviceId() {
        return appLogClient != null ? appLogClient.getLogDeviceId() : null;
    }

    /**
     * 设置是否是线上入口
     * @param iRelease
     */
    public void setDebug(boolean iRelease) {
        if (appLogClient != null) {
            appLogClient.setDebug(iRelease);
        }
    }
}
