/*
 * Stand-in for Google Analytics' entry point, which Maven does not serve:
 * hands out the tracker for a tracking id.
 */
package com.google.analytics.tracking.android;

import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {
	static final String TAG = "GoogleAnalytics";
	private static final GoogleAnalytics instance = new GoogleAnalytics();

	public static GoogleAnalytics getInstance(Context context) {
		return instance;
	}

	public Tracker getTracker(String trackingId) {
		return new Tracker(trackingId);
	}

	/**
	 * Only logs the flag in this stub, unlike Google Analytics, where it turns the library's debug
	 * logging on or off.
	 */
	public void setDebug(boolean debug) {
		Log.i(TAG, "debug " + debug);
	}
}
