/*
 * Receives a raw request's outcome: SUCCESS with body, or FAIL.
 */
package com.lannorio.bytesdk.network;

public interface HttpStringCallback {
    void onFinished(int errCode, String data);
}
