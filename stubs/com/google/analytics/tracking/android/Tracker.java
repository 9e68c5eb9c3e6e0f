/*
 * Stand-in for Google Analytics' Tracker, which Maven does not serve:
 * writes each event and transaction to Android's log with the tracking id.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {
	private final String trackingId;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	/**
	 * Only writes to the log in this stub, unlike Google Analytics, which sends the event as a
	 * hit.
	 */
	public void sendEvent(String category, String action, String label, Long value) {
		Log.i(GoogleAnalytics.TAG, trackingId + " event " + category + " " + action + " " + label + " " + value);
	}

	public void sendTransaction(Transaction transaction) {
		Log.i(GoogleAnalytics.TAG, trackingId + " transaction " + transaction.transactionId);
	}
}
