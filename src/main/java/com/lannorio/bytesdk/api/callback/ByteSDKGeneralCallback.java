/*
 * Generic result listener that callGeneralMethod passes to three-argument channel methods.
 */
package com.lannorio.bytesdk.api.callback;

/**
 * 回调通用接口.
 */
public interface ByteSDKGeneralCallback {
    public void onByteSDKGeneralCallback(int code, String message, Object obj);
}
