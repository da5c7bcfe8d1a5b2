/*
 * Stand-in for AppLog's configuration builder (an analytics service, not rebuilt here).
 */
package com.ss.android.tea.common.applog;

import android.content.Context;

public class TeaConfigBuilder {
    private final Context context;
    private int aid;
    private String appName;
    private String channel;

    private TeaConfigBuilder(Context context) {
        this.context = context;
    }

    public static TeaConfigBuilder create(Context context) {
        return new TeaConfigBuilder(context);
    }

    public TeaConfigBuilder setAid(int aid) {
        this.aid = aid;
        return this;
    }

    public TeaConfigBuilder setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public TeaConfigBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public TeaConfig createTeaConfig() {
        return new TeaConfig(context, aid, appName, channel);
    }
}
