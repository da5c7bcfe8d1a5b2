/*
 * Exit listener; the default Channel.exit calls only onNoChannelExiter, never doExit.
 */
package com.lannorio.bytesdk.api.callback;

public interface ExitCallBack {
    void doExit();

    void onNoChannelExiter();
}
