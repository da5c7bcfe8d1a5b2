/*
 * Turns the parameter map into the whole query or body string.
 */
package com.lannorio.bytesdk.network;

import java.util.Map;

public interface IEncryptStrategy {
    String encrypt(Map<String, Object>  paras);
}
