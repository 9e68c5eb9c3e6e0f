/*
 * Stand-in for Google Analytics' Transaction, which Maven does not serve.
 */
package com.google.analytics.tracking.android;

public class Transaction {
	final String transactionId;

	public Transaction(String transactionId) {
		this.transactionId = transactionId;
	}
}
