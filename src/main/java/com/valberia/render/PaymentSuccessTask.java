/*
 * Reports a successful purchase to the engine by calling EzAppUtils.onIAPSuccess with the request
 * code (the item index) and 1.
 */
package com.valberia.render;

import com.valberia.helper.EzAppUtils;

final class PaymentSuccessTask implements Runnable {
	private final GameActivity activity;
	private final int requestCode;

	PaymentSuccessTask(GameActivity activity, int requestCode) {
		this.activity = activity;
		this.requestCode = requestCode;
	}

	@Override
	public final void run() {
		EzAppUtils.onIAPSuccess(requestCode, 1);
	}
}
