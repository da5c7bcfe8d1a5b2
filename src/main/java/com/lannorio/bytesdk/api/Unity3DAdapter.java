package com.lannorio.bytesdk.api;

import android.app.Activity;

import com.lannorio.bytesdk.api.unity3d.IUnity3DAdapter;
import com.unity3d.player.UnityPlayer;

/**
 * Loaded by ByteSDKUnity3DWrapper through ByteConstant.LOAD_UNITY3D_ADAPTER. Every SDK callback
 * goes to one game object in the Unity scene.
 */
public class Unity3DAdapter implements IUnity3DAdapter {

    /**
     * Unity game object that receives the SDK's callbacks.
     */
    private static final String CALLBACK_OBJECT = "ByteSDKCallback";

    @Override
    public void sendCallbackToUnity(String callbackName, String callbackText) {
        // callbackName must match a method on the ByteSDKCallback object in the scene.
        // callbackText is passed to that method as its one string argument.
        UnityPlayer.UnitySendMessage(CALLBACK_OBJECT, callbackName, callbackText);
    }

    @Override
    public Activity getCurrentActivity() {
        // This is whatever UnityPlayer holds in its static field; no activity of its own is
        // tracked here.
        return UnityPlayer.currentActivity;
    }
}
