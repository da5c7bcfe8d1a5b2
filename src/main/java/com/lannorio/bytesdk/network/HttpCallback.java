/*
 * Receives a typed request's outcome: SUCCESS or FAIL plus the model.
 */
package com.lannorio.bytesdk.network;

public interface HttpCallback<T extends BaseObject> {
    void onFinished(int errCode, T data);
}
