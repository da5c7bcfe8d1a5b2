/*
 * Stand-in for DataEye's analytics agent (an analytics service, not rebuilt here): it logs its
 * start and each session's resume and pause under the tag "DataEye".
 */
package com.dataeye;

import android.content.Context;
import android.util.Log;

public class DCAgent {
    private static final String TAG = "DataEye";

    public static void initConfig(Context context, String appId, String channelId) {
        Log.i(TAG, "init appId=" + appId + " channel=" + channelId);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "session resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "session pause " + context.getClass().getSimpleName());
    }
}
