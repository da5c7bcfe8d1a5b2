/*
 * Implements a channel that needs no real login or payment backend. Init and login report success
 * straight to mUserCallBack. pay only creates an order through OrderService and maps the outcome
 * to the caller's PayCallBack. The success result is posted to the main looper and the failure
 * result is run through the activity's UI thread, so both reach the caller on the main thread
 * whichever thread OrderService answers on.
 */
package com.lannorio.bytesdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lannorio.bytesdk.api.callback.PayCallBack;
import com.lannorio.bytesdk.api.channel.Channel;
import com.lannorio.bytesdk.api.entity.PayInfo;
import com.lannorio.bytesdk.api.entity.PayResult;
import com.lannorio.bytesdk.api.utils.ByteErrorCode;
import com.lannorio.bytesdk.api.utils.ByteLog;
import com.lannorio.bytesdk.service.OrderService;

/**
 * 渠道接口功能类
 */
public class ChannelImpl extends Channel {

    /**
     * 应用创建时直接回调初始化成功
     *
     * @param application 应用上下文
     */
    @Override
    public void onApplicationCreate(Context application) {
        // The base class runs first, then success is reported. If no user callback has been set,
        // init success is not reported at all.
        super.onApplicationCreate(application);
        if (mUserCallBack != null) {
            mUserCallBack.onInitSuccess(ByteErrorCode.SUCCESS, "Init Success", "any");
        }
    }

    /**
     * 登录接口，直接回调登录成功
     *
     * @param activity Activity对象
     */
    @Override
    public void login(Activity activity, String loginInfo) {
        // Success is reported at once with no server contact, and only when a user callback is
        // set.
        if (mUserCallBack != null) {
            mUserCallBack.onLoginSuccess(ByteErrorCode.SUCCESS, "bytesdk-any-login");
        }
    }

    /**
     * 支付统一调用方法，用户在此方法中处理支付相应工作，并在支付回调中进行回调
     *
     * @param activity    Activity对象
     * @param payInfo     支付信息对象
     * @param payCallBack 支付回调接口
     */
    @Override
    public void pay(final Activity activity, final PayInfo payInfo, final PayCallBack payCallBack) {
        // A null callback makes pay log an error and return before any order is created, so no
        // result can be lost.
        if (payCallBack == null) {
            ByteLog.e("payCallback is null");
            return;
        }
        ByteLog.d("channel pay start");

        OrderService.createOrder(payInfo, new OrderService.CreateOrderCallback() {
            @Override
            public void onSuccess(final String orderId, String ext) {
                // 在主线程回调支付成功
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The order id returned by OrderService becomes the SDK trade number. The
                        // game's own trade number is copied from payInfo so the caller can match
                        // the result to its request.
                        PayResult payResult = new PayResult();
                        payResult.setByteSDKTradeNo(orderId);
                        payResult.setGameTradeNo(payInfo.getGameTradeNo());
                        payResult.setCode(ByteErrorCode.SUCCESS);
                        payResult.setMsg("Pay Success");
                        payResult.setChannelCode("bytesdk-any-pay");
                        payCallBack.onPaySuccess(payInfo, payResult);
                    }
                });
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                ByteLog.e("create order failed :" + msg);
                // The failure result carries OrderService's error code, a fixed message, and
                // OrderService's message as the channel message.
                final PayResult payResult = new PayResult();
                payResult.setCode(errorCode);
                payResult.setMsg("create order failed");
                payResult.setChannelMsg(msg);
                // runOnUiThread runs the callback at once when already on the UI thread and posts
                // it otherwise.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        payCallBack.onPayFail(payInfo, payResult);
                    }
                });
            }
        });

    }

    @Override
    public String getChannelId() {
        // The same id is the prefix of the login and pay codes reported above.
        return "bytesdk-any";
    }
}
