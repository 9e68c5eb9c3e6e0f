/*
 * Stand-in for Google Analytics' tracker (its class bm), which Maven does not serve:
 * writes each event and transaction to Android's log with the tracking id.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

public class bm {
	private final String trackingId;

	bm(String trackingId) {
		this.trackingId = trackingId;
	}

	public void a(String category, String action, String label, Long value) {
		Log.i(ao.TAG, trackingId + " event " + category + " " + action + " " + label + " " + value);
	}

	public void a(bq transaction) {
		Log.i(ao.TAG, trackingId + " transaction " + transaction.transactionId);
	}
}
