package com.lannorio.bytesdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * Interface of Activity Lifecycle Callback
 */
public interface IActivityLifecycleCallback {

    /**
     * Application lifecycle, Application onCreate method callback interface
     * 
     * @param context App Context
     */
    void onApplicationCreate(Context context);

    /**
     * Application lifecycle, Application attachBaseContext method callback interface
     * 
     * @param context App Context
     */
    void onApplicationAttachBaseContext(Context context);

    /**
     * Application lifecycle, Application onConfigurationChanged method callback interface
     * 
     * @param context App Context
     * @param newConfig newValue of configuration changed
     */
    void onApplicationConfiguratuionChanged(Context context, Configuration newConfig);

    /**
     * Application lifecycle, Application onTerminate method callback interface
     * 
     * @param context App Context
     */
    void onApplicationTerminate(Context context);

    /**
     * Activity lifecycle, Activity onCreate method callback interface
     * 
     * @param activity activity which received callback
     * @param savedInstanceState saved instance state，if activity stoped，Activity.onSaveInstanceState method callbak to save data
     */
    void onCreate(Activity activity, Bundle savedInstanceState);

    /**
     * Activity lifecycle, Activity onDestroy method callback interface
     * 
     * @param activity activity which received callback
     */
    void onDestroy(Activity activity);

    /**
     * Activity lifecycle, Activity onPause method callback interface
     * 
     * @param activity activity which received callbakc
     */
    void onPause(Activity activity);

    /**
     * Activity lifecycle, Activity onResume method callback interface
     * 
     * @param activity activity which received callbakc
     */
    void onResume(Activity activity);

    /**
     * Activity lifecycle, Activity onStart method callback interface
     * 
     * @param activity activity which received callbakc
     */
    void onStart(Activity activity);

    /**
     * Activity lifecycle, Activity onRestart method callback interface
     * 
     * @param activity activity which received callbakc
     */
    void onRestart(Activity activity);

    /**
     * Activity lifecycle, Activity onStop method callback interface
     * 
     * @param activity activity which received callbakc
     */
    void onStop(Activity activity);

    /**
     * Activity lifecycle, Activity onActivityResult method callback interface
     * 
     * @param activity activity which received callbakc
     * @param requestCode request code
     * @param resultCode result code
     * @param data data from activity.onActivityResult method，return from startActivityForResult method
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * Activity lifecycle, Activity onNewIntent method callback interface
     * 
     * @param activity activity which received callbakc
     * @param intent new post intent
     */
    void onNewIntent(Activity activity, Intent intent);

    /**
     * Activity lifecycle, Activity onBackPressed method callback interface
     * 
     * @param activity activity which received callbakc
     */
    void onBackPressed(Activity activity);

    /**
     * Activity lifecycle, Activity onKeyDown method callback interface
     * 
     * @param activity activity which received callbakc
     */
    boolean onKeyDown(Activity activity, int keyCode, KeyEvent event);

    /**
     * Activity lifecycle, Activity onConfigurationChanged method callback interface
     * 
     * @param activity activity which received callbakc
     * @param newConfig new configuration
     */
    void onConfigurationChanged(Activity activity, Configuration newConfig);

    /**
     * Activity lifecycle, Activity onSaveInstanceState method callback interface
     * 
     * @param activity activity which received callbakc
     * @param outState ByteSDK save infomartion
     *            1. call outState.putString(String key, String value)
     *            2. call outState.putInt(String key, int value)
     */
    void onSaveInstanceState(Activity activity, Bundle outState);

    /**
     * Activity lifecycle, Activity onRestoreInstanceState method callback interface
     * 
     * @param activity activity which received callbakc
     * @param savedInstanceState when save instance state during Life Cycle:
     *            1. call savedInstanceState.getString(String key)
     *            2. call savedInstanceState.getInt(String key)
     */
    void onRestoreInstanceState(Activity activity, Bundle savedInstanceState);
}
