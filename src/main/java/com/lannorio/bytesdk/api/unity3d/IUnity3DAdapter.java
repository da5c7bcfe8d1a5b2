/*
 * Gives the wrapper the current Activity, and a way to send named callback text to Unity.
 */
package com.lannorio.bytesdk.api.unity3d;

import android.app.Activity;

public interface IUnity3DAdapter {

	public void sendCallbackToUnity(String callbackName, String callbackText);
	/**
	 * Get Current Activity
	 * 
	 * @return
	 */
	public Activity getCurrentActivity();

}
