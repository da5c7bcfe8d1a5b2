/*
 * Reports a payment outcome, with one method per result state; each method gets the original
 * PayInfo plus the PayResult. ChannelWrapper may swap in a logging version from AppLogManager.
 */
package com.lannorio.bytesdk.api.callback;

import com.lannorio.bytesdk.api.entity.PayInfo;
import com.lannorio.bytesdk.api.entity.PayResult;

public interface PayCallBack {
    void onPaySuccess(PayInfo payInfo, PayResult payResult);

    void onPayProgress(PayInfo payInfo, PayResult payResult);

    void onPayFail(PayInfo payInfo, PayResult payResult);

    void onPayCancel(PayInfo payInfo, PayResult payResult);

    void onPayOthers(PayInfo payInfo, PayResult payResult);
}
