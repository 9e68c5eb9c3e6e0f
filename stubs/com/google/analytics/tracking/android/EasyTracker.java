/*
 * Stand-in for Google Analytics' EasyTracker, which Maven does not serve:
 * writes each session start and stop to Android's log.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {
	private static final EasyTracker instance = new EasyTracker();

	public static EasyTracker getInstance() {
		return instance;
	}

	public void setContext(Context context) {
		Log.i(GoogleAnalytics.TAG, "context " + context.getPackageName());
	}

	public void activityStart(Activity activity) {
		Log.i(GoogleAnalytics.TAG, "session start " + activity.getLocalClassName());
	}

	public void activityStop(Activity activity) {
		Log.i(GoogleAnalytics.TAG, "session stop " + activity.getLocalClassName());
	}
}
