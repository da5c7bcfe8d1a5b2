/*
 * Connect and read timeouts in milliseconds, applied by Request's GET path.
 */
package com.lannorio.bytesdk.network;

public class NetConfig {
    public static final int DEFAULT_CONNECT_TIMEOUT=10000;
    public static final int DEFAULT_READ_TIMEOUT=10000;
}
