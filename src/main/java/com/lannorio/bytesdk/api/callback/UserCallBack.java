/*
 * Listener for channel init, login, login-cancel and logout results. Only init and login failure
 * carry a channel code; login success passes just a code and a string, which UserCallBackWrapper
 * calls authinfo.
 */
package com.lannorio.bytesdk.api.callback;

/**
 * 游戏回调渠道接口
 */
public interface UserCallBack {

    void onInitSuccess(int statusCode, String channelMessage, String channelCode);

    void onInitFail(int statusCode, String channelMessage, String channelCode);

    void onLoginSuccess(int statusCode, String channelMessage);

    void onLoginFail(int statusCode, String channelMessage, String channelCode);

    void onLoginCancel(int statusCode, String channelMessage);

    void onLogoutFinish(int statusCode, String channelMessage);
}
