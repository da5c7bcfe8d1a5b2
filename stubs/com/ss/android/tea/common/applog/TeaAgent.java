/*
 * Stand-in for AppLog's agent (an analytics service, not rebuilt here): it keeps its config and
 * the user unique id, makes a device id once, kept in its preferences, and logs its start, headers
 * and sessions under the tag "AppLog".
 */
package com.ss.android.tea.common.applog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public class TeaAgent {
    static final String TAG = "AppLog";
    private static final String DEVICE_ID = "device_id";
    private static TeaConfig config;
    private static String userUniqueId;

    public static void init(TeaConfig teaConfig) {
        config = teaConfig;
        Log.i(TAG, "init " + teaConfig);
    }

    public static void setDebug(boolean debug) {
        Log.i(TAG, "debug=" + debug);
    }

    public static void setHeaderInfo(Map<String, Object> headerInfo) {
        Log.i(TAG, "header " + headerInfo);
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "session resume " + activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "session pause " + activity.getClass().getSimpleName());
    }

    public static String getUserUniqueID() {
        return userUniqueId;
    }

    public static void setUserUniqueID(String uid) {
        userUniqueId = uid;
        Log.i(TAG, "user_unique_id=" + uid);
    }

    /**
     * Null until init has given a context to keep the id in.
     */
    public static String getServerDeviceId() {
        if (config == null) {
            return null;
        }
        SharedPreferences preferences = config.context.getSharedPreferences("tea_agent", Context.MODE_PRIVATE);
        String deviceId = preferences.getString(DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString(DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }
}
