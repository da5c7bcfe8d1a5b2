/*
 * Status values Request stores in models and passes to callbacks.
 */
package com.lannorio.bytesdk.network;

public class NetErrorCode {

    public static final int SUCCESS=200;
    public static final int FAIL=500;

}
