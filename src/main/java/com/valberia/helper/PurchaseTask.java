/*
 * Carries an item index and count from EzAppUtils.onIAP to GameActivity.requestPurchaseItem,
 * running on the UI thread.
 */
package com.valberia.helper;

import com.valberia.render.GameActivity;

final class PurchaseTask implements Runnable {
	private final int itemIndex;
	private final int count;

	PurchaseTask(int itemIndex, int count) {
		this.itemIndex = itemIndex;
		this.count = count;
	}

	@Override
	public final void run() {
		GameActivity.instance.requestPurchaseItem(itemIndex, count);
	}
}
