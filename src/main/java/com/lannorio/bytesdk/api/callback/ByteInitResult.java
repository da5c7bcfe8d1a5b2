/*
 * Holds one SDK initialization outcome (status code, message and channel string) so it can be
 * stored and delivered later. UserCallBackWrapper keeps one of these when init finishes before any
 * listener is registered.
 */
package com.lannorio.bytesdk.api.callback;

/**
* @Description:渠道初始化SDK回调结果
 */
public class ByteInitResult {
    /**
     * 状态码
     */
    private int code;
    /**
     * 信息
     */
    private String msg;
    /**
     * 渠道返回的信息
     */
    private String channelCode;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public ByteInitResult(int code, String msg, String channelCode) {
        this.code = code;
        this.msg = msg;
        this.channelCode = channelCode;
    }

    @Override
    public String toString() {
        // Text form for logging; msg and channelCode are wrapped in single quotes, so a null field
        // prints as 'null'.
        return "ByteInitResult{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", channelCode='" + channelCode + '\'' +
                '}';
    }
}
