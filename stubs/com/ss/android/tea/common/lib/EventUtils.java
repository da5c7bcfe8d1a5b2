/*
 * Stand-in for AppLog's login and purchase reports (an analytics service, not rebuilt here): logs
 * each with its data under the tag "AppLog".
 */
package com.ss.android.tea.common.lib;

import android.util.Log;

public class EventUtils {
    public static void setLogin(String method, boolean success) {
        Log.i("AppLog", "login method=" + method + " success=" + success);
    }

    public static void setPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                   String payChannel, String currency, boolean success, int currencyAmount) {
        Log.i("AppLog", "purchase " + contentType + " " + contentName + " " + contentId + " x" + contentNumber
                + " " + payChannel + " " + currency + " success=" + success + " amount=" + currencyAmount);
    }
}
