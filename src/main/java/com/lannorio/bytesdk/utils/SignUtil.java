package com.lannorio.bytesdk.utils;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * Signs request parameters for the SDK server.
 */
public class SignUtil {

    /**
     * The parameters as a JSON object plus "sign": the lowercase hex MD5 of the key=value pairs
     * sorted by key and joined with "&", e.g. {b=2, a=1} signs "a=1&b=2". Null values are left
     * out of both; null is returned when the payload cannot be built.
     */
    public static String getJsonString(Map<String, Object> params) {
        try {
            // The TreeMap orders keys by String order, so the signature does not depend on the
            // caller's map order. The order is case-sensitive: uppercase sorts first.
            Map<String, Object> sorted = new TreeMap<String, Object>();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    sorted.put(entry.getKey(), entry.getValue());
                }
            }
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, Object> entry : sorted.entrySet()) {
                if (builder.length() > 0) {
                    builder.append("&");
                }
                // Values go through String.valueOf, so an Integer 600 is signed as "600".
                builder.append(entry.getKey()).append("=").append(entry.getValue());
            }
            // The payload holds the same filtered entries that were signed, so every signed pair
            // is also sent.
            JSONObject jsonObject = new JSONObject(sorted);
            jsonObject.put("sign", md5(builder.toString()));
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // Masking and "%02x" keep leading zeros, so byte 0x0a gives "0a", not "a". The result
            // is always 32 characters.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
