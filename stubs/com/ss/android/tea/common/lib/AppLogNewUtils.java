/*
 * Stand-in for AppLog's event API (an analytics service, not rebuilt here): logs each event with
 * its data under the tag "AppLog".
 */
package com.ss.android.tea.common.lib;

import android.util.Log;

import org.json.JSONObject;

public class AppLogNewUtils {
    public static void onEventV3(String event, JSONObject params) {
        Log.i("AppLog", "event " + event + " " + params);
    }
}
