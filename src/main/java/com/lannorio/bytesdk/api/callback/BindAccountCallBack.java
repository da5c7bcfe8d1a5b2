package com.lannorio.bytesdk.api.callback;

public interface BindAccountCallBack {
    /**
     * @param userid
     * @param openid
     * @param channelAuthToken
     * @param channelCode
     */
    public void onBindAccountSuccess(String userid, String openid, String channelAuthToken, String channelCode);

    /**
     * Reports a failed bind with the status code and the channel's message.
     */
    public void onBindAccountFail(int statusCode,  String channelMessage);
}
