/*
 * Stand-in for AppLog's settings (an analytics service, not rebuilt here): logs the package name
 * that events are reported for under the tag "AppLog".
 */
package com.ss.android.tea.common.applog;

import android.util.Log;

public class AppLog {
    public static void setPackageName(String packageName) {
        Log.i(TeaAgent.TAG, "package " + packageName);
    }
}
