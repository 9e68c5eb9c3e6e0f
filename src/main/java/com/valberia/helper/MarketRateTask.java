package com.valberia.helper;

import com.umeng.analytics.MobclickAgent;
import com.valberia.render.GameActivity;

final class MarketRateTask implements Runnable {

	private final String url;

	MarketRateTask(String url) {
		this.url = url;
	}

	@Override
	public final void run() {
		EzAppUtils.invokeURLOnMarket(url);
		MobclickAgent.onEvent(GameActivity.instance, "app_rate");
	}

}
