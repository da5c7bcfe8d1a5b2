package com.lannorio.bytesdk.api.utils;

import android.util.Log;

/**
 * Print log information ex:v,d,i,w,e
 */
public class ByteLog {

	/**
	 * Shared tag, so every SDK log line can be filtered with "bytesdk".
	 */
	public static final String TAG = "bytesdk";

	/**
	 * v log information
	 * 
	 * @param msg
	 */
	public static void v(String msg) {
		// The Log level decides whether this appears in logcat.
		Log.v(TAG, msg);
	}

	/**
	 * d log information
	 * 
	 * @param msg
	 */
	public static void d(String msg) {
		// Used for the start and end traces in the Unity wrapper.
		Log.d(TAG, msg);
	}

	/**
	 * i log information
	 * 
	 * @param msg
	 */
	public static void i(String msg) {
		// Info-level log line.
		Log.i(TAG, msg);
	}

	/**
	 * w log information
	 * 
	 * @param msg
	 */
	public static void w(String msg) {
		// Warning-level log line.
		Log.w(TAG, msg);
	}

	/**
	 * e log information
	 * 
	 * @param msg
	 */
	public static void e(String msg) {
		// Used when the config file is missing.
		Log.e(TAG, msg);
	}

}
