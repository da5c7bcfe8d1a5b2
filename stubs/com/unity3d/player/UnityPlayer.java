/*
 * Stand-in for Unity's player (the engine is not rebuilt here): it holds the current activity and
 * logs each message sent to a game object as "object.method(message)" under the tag "Unity".
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    /**
     * This stub only logs; Unity delivers the message to the named game object's method.
     */
    public static void UnitySendMessage(String object, String method, String message) {
        Log.i("Unity", object + "." + method + "(" + message + ")");
    }
}
