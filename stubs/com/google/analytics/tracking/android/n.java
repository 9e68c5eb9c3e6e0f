/*
 * Stand-in for Google Analytics' activity tracker (its class n), which Maven does not serve:
 * writes each session start and stop to Android's log.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class n {
	private static final n instance = new n();

	public static n a() {
		return instance;
	}

	public void a(Context context) {
		Log.i(ao.TAG, "context " + context.getPackageName());
	}

	public void a(Activity activity) {
		Log.i(ao.TAG, "session start " + activity.getLocalClassName());
	}

	public void b(Activity activity) {
		Log.i(ao.TAG, "session stop " + activity.getLocalClassName());
	}
}
