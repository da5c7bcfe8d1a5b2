package com.lannorio.bytesdk.api.log;

import android.app.Activity;
import android.content.Context;

import com.lannorio.bytesdk.api.callback.PayCallBack;
import com.lannorio.bytesdk.api.callback.UserCallBack;
import com.lannorio.bytesdk.api.entity.PayInfo;

import org.json.JSONObject;

/**
 * 游戏日志业务接口
 */
public abstract class AppLogClient {
    /**
     * android生命周期-pause
     */
    public abstract void onPause(Activity activity);

    /**
     * android生命周期-resume
     */
    public abstract void onResume(Activity activity);

    /**
     * 接入上报数据初始化
     * @param context
     */
    public abstract void init(Context context);

    /**
     * 创建带日志的用户回调
     * @param userCallBack
     * @return
     */
    public abstract UserCallBack createLogUserCallBack(final UserCallBack userCallBack);

    /**
     * 创建带日志的支付回调
     * @param payCallBack
     * @return
     */
    public abstract PayCallBack createLogPayCallBack(final PayCallBack payCallBack);

    /**
     * 记录登录操作与登录失败事件
     */
    public abstract void startLogin();

    /**
     * 记录支付操作与支付失败事件
     * @param payInfo
     */
    public abstract void startPay(PayInfo payInfo);

    /**
     * 自定义日志
     * @param logName
     * @param object
     */
    public abstract void sendLog(String logName, JSONObject object);

    /**
     * 设置是否是线上入口
     * @param iRelease
     */
    public abstract void setDebug(boolean iRelease);

    /**
     * 记录登录数据
     * @param loginType
     * @param status
     */
    public abstract void setLogin(String loginType, boolean status);

    /**
     * 记录支付相关数据
     * @param contentType
     * @param content
     * @param itemNumbert
     * @param iapp_currency_name
     * @param currency_amount
     */
    public abstract void setPurchase(String contentType, String content, String itemNumbert,
                            int priceAmount, String payType, String iapp_currency_name, boolean status, int currency_amount);

    /**
     * Generic pass-through to the underlying log SDK. The meaning of api and its arguments is set
     * by the implementation.
     */
    public abstract Object callByteMethod(String api, Object jsonStr, String logParames);
    public abstract String getLogUUID();
    public abstract String getLogDeviceId();
}
