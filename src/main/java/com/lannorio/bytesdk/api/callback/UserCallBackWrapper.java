/*
 * Forwards each user event to a listener that may be set later, and buffers only the init result.
 * If init finishes before setUserCallBack, the outcome is kept in a static ByteInitResult and
 * replayed when a listener arrives. Login and logout events that arrive with no listener are
 * dropped.
 */
package com.lannorio.bytesdk.api.callback;

import com.lannorio.bytesdk.api.utils.ByteErrorCode;

public class UserCallBackWrapper implements UserCallBack {

    private UserCallBack userCallBack;

    // Holds an init result that arrived before a callback was set
    private static ByteInitResult byteInitResult;

    @Override
    public void onInitFail(int code, String msg, String channelcode) {
        if (userCallBack != null) {
            userCallBack.onInitFail(code, msg, channelcode);
        } else {
            // Only the latest pending result is kept, so a second init report before any listener
            // replaces the first.
            byteInitResult = new ByteInitResult(code, msg, channelcode);
        }
    }

    @Override
    public void onInitSuccess(int code, String msg, String channelcode) {
        if (userCallBack != null) {
            userCallBack.onInitSuccess(code, msg, channelcode);
        } else {
            byteInitResult = new ByteInitResult(code, msg, channelcode);
        }
    }

    @Override
    public void onLoginSuccess(int code, String authinfo) {
        if (userCallBack != null) {
            userCallBack.onLoginSuccess(code, authinfo);
        }
    }

    @Override
    public void onLoginFail(int code, String msg, String channelCode) {
        if (userCallBack != null) {
            userCallBack.onLoginFail(code, msg, channelCode);
        }
    }

    @Override
    public void onLoginCancel(int code, String msg) {
        if (userCallBack != null) {
            userCallBack.onLoginCancel(code, msg);
        }
    }

    @Override
    public void onLogoutFinish(int code, String msg) {

        if (userCallBack != null) {
            userCallBack.onLogoutFinish(code, msg);
        }

    }

    public void setUserCallBack(UserCallBack userCallBack) {
        this.userCallBack = userCallBack;
        if (byteInitResult != null) {
            // The stored entry does not record which method saved it, so the code alone picks the
            // branch; an onInitSuccess call with a non-SUCCESS code replays as onInitFail.
            if (byteInitResult.getCode() == ByteErrorCode.SUCCESS) {
                this.userCallBack.onInitSuccess(byteInitResult.getCode(), byteInitResult.getMsg(), byteInitResult.getChannelCode());
            } else {
                this.userCallBack.onInitFail(byteInitResult.getCode(), byteInitResult.getMsg(), byteInitResult.getChannelCode());
            }
            // Cleared after replay so a later setUserCallBack does not deliver init twice; the
            // field is static, so this applies to every instance.
            byteInitResult = null;
        }
    }
}
