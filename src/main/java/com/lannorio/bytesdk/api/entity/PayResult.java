/*
 * Carries the outcome of one payment back to the caller: a numeric code and message, the game and
 * SDK order numbers, and the channel's own error code and message. It is a plain mutable bean with
 * no parsing or validation, so each String field is null and code is 0 until a setter runs.
 */
package com.lannorio.bytesdk.api.entity;

public class PayResult {
    private int code;
    private String msg;
    /**
     * 游戏订单号
     */
    private String gameTradeNo;
    /**
     * byteSDK订单号
     */
    private String byteSDKTradeNo;
    /**
     * 渠道错误码
     */
    private String channelCode;
    /**
     * 渠道错误信息
     */
    private String channelMsg;

    /**
     * The class gives no meaning to particular code values, and a result nobody has filled in also
     * reports 0.
     */
    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getGameTradeNo() {
        return gameTradeNo;
    }

    public String getByteSDKTradeNo() {
        return byteSDKTradeNo;
    }

    /**
     * Held as a String, unlike code, so a channel code that is not numeric is kept as it is.
     */
    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelMsg() {
        return channelMsg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setGameTradeNo(String gameTradeNo) {
        this.gameTradeNo = gameTradeNo;
    }

    public void setByteSDKTradeNo(String byteSDKTradeNo) {
        this.byteSDKTradeNo = byteSDKTradeNo;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelMsg(String channelMsg) {
        this.channelMsg = channelMsg;
    }

    @Override
    public String toString() {
        return "PayResult{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", gameTradeNo='" + gameTradeNo + '\'' +
                ", byteSDKTradeNo='" + byteSDKTradeNo + '\'' +
                ", channelCode='" + channelCode + '\'' +
                ", channelMsg='" + channelMsg + '\'' +
                '}';
    }
}
