/*
 * Stand-in for AppLog's configuration (an analytics service, not rebuilt here): what
 * TeaConfigBuilder collects for TeaAgent.init.
 */
package com.ss.android.tea.common.applog;

import android.content.Context;

public class TeaConfig {
    final Context context;
    private final int aid;
    private final String appName;
    private final String channel;

    TeaConfig(Context context, int aid, String appName, String channel) {
        this.context = context;
        this.aid = aid;
        this.appName = appName;
        this.channel = channel;
    }

    @Override
    public String toString() {
        return "aid=" + aid + " appName=" + appName + " channel=" + channel;
    }
}
