/*
 * Passes the app's Application lifecycle events to the ByteApi SDK and has SuperADManager set up
 * analytics when the app is created.
 */
package com.welretia.superad;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.lannorio.bytesdk.api.ByteApi;

public class ADApplication extends Application {
    @Override
    public void onCreate() {
        Log.d("ADManager", "This is oncreate");
        // super.onCreate runs before the managers start, so the Application is fully created by
        // the time it is handed to them as a context.
        super.onCreate();
        SuperADManager.getInstance().applicationOnCreate(this);
        ByteApi.getInstance().onApplicationCreate(getApplicationContext());
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ByteApi.getInstance().onApplicationAttachBaseContext(base);
        Log.d("ADManager", "Invoke SuperSDK attachBaseContext");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ByteApi.getInstance().onApplicationTerminate(getApplicationContext());
    }
}
