/*
 * Relays every lifecycle, result, intent, key and configuration callback of the Unity game
 * activity to the ByteApi singleton, in the order the platform delivers them. Most methods run the
 * superclass first, so ByteApi acts on an activity the platform has already updated; onBackPressed
 * and onKeyDown are the ones that tell ByteApi first. SuperADManager sees only resume and pause,
 * each after ByteApi.
 */
package com.welretia.superad;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.lannorio.bytesdk.api.ByteApi;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's main activity, started by the splash through the action "bytesdk.game.MAIN". Each
 * Activity callback is handed to ByteApi, and onResume and onPause also to SuperADManager.
 */
public class MainActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ByteApi receives the saved bundle unchanged, which is null on a first launch.
        ByteApi.getInstance().onCreate(this, savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ByteApi.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ByteApi.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ByteApi.getInstance().onResume(this);
        // Resume reaches ByteApi before SuperADManager, and pause keeps the same order.
        SuperADManager.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ByteApi.getInstance().onPause(this);
        SuperADManager.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ByteApi.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ByteApi.getInstance().onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is passed on; the activity itself handles none.
        ByteApi.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ByteApi.getInstance().onNewIntent(this, intent);
    }

    @Override
    public void onBackPressed() {
        // ByteApi runs first because the default back handling may finish the activity.
        ByteApi.getInstance().onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // ByteApi answers true whenever a channel exists, so the activity keeps its own handling.
        ByteApi.getInstance().onKeyDown(this, keyCode, event);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ByteApi.getInstance().onConfigurationChanged(this, newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Called after super so that ByteApi writes into the same bundle the platform is saving.
        ByteApi.getInstance().onSaveInstanceState(this, outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after super has restored the view state.
        ByteApi.getInstance().onRestoreInstanceState(this, savedInstanceState);
    }
}
