/*
 * Posted by EzAppUtils.rate. It opens the stored package through invokeURLOnMarket, then logs
 * "app_rate", all while already on the UI thread.
 */
package com.valberia.helper;

import com.umeng.analytics.MobclickAgent;
import com.valberia.render.GameActivity;

final class MarketRateTask implements Runnable {

	private final String packageName;

	MarketRateTask(String packageName) {
		this.packageName = packageName;
	}

	@Override
	public final void run() {
		EzAppUtils.invokeURLOnMarket(packageName);
		MobclickAgent.onEvent(GameActivity.instance, "app_rate");
	}

}
