/*
 * Stand-in for Umeng's analytics (its class com.mobclick.android.b), which Maven does not serve:
 * writes each event and each session start and stop to Android's log.
 */
package com.mobclick.android;

import android.content.Context;
import android.util.Log;

public class b {
	private static final String TAG = "Umeng";

	public static void a(Context context, String event) {
		Log.i(TAG, "event " + event);
	}

	public static void a(Context context, String event, String value) {
		Log.i(TAG, "event " + event + " " + value);
	}

	// on pause
	public static void a(Context context) {
		Log.i(TAG, "session stop " + context.getPackageName());
	}

	// on resume
	public static void b(Context context) {
		Log.i(TAG, "session start " + context.getPackageName());
	}
}
