/*
 * Stand-in for Google Analytics' transaction (its class bq), which Maven does not serve.
 */
package com.google.analytics.tracking.android;

public class bq {
	final String transactionId;

	public bq(String transactionId) {
		this.transactionId = transactionId;
	}
}
