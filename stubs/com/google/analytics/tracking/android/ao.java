/*
 * Stand-in for Google Analytics' entry point (its class ao), which Maven does not serve:
 * hands out the tracker (bm) for a tracking id.
 */
package com.google.analytics.tracking.android;

import android.content.Context;
import android.util.Log;

public class ao {
	static final String TAG = "GoogleAnalytics";
	private static final ao instance = new ao();

	public static ao a(Context context) {
		return instance;
	}

	public bm a(String trackingId) {
		return new bm(trackingId);
	}

	public void a(boolean flag) {
		Log.i(TAG, "flag " + flag);
	}
}
