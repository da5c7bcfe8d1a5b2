/*
 * Application subclass that passes the process-level events attachBaseContext, onCreate,
 * onTerminate and onConfigurationChanged to the ByteApi singleton, each after the framework's own
 * handling.
 */
package com.lannorio.bytesdk.api;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public class ByteApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        ByteApi.getInstance().onApplicationCreate(getApplicationContext());
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Passes this Application rather than base; because Android calls attachBaseContext before
        // onCreate, this call normally builds the ByteApi singleton and its channel.
        ByteApi.getInstance().onApplicationAttachBaseContext(ByteApplication.this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ByteApi.getInstance().onApplicationTerminate(getApplicationContext());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ByteApi.getInstance().onApplicationConfiguratuionChanged(getApplicationContext(), newConfig);
    }
}
