/*
 * Stand-in for TalkingData's game analytics (an analytics service, not rebuilt here): it logs its
 * start under the tag "TalkingData" and makes a device id once, kept in its preferences.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class TalkingDataGA {
    static final String TAG = "TalkingData";
    private static final String DEVICE_ID = "device_id";

    public static void init(Context context, String appId, String channelId) {
        Log.i(TAG, "init appId=" + appId + " channel=" + channelId);
    }

    public static String getDeviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("tdga", Context.MODE_PRIVATE);
        String deviceId = preferences.getString(DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString(DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }
}
