/*
 * Runs on the UI thread from EzAppUtils.showFTRate, calling GameActivity.showFTRate and then
 * logging "app_rate".
 */
package com.valberia.helper;

import com.umeng.analytics.MobclickAgent;
import com.valberia.render.GameActivity;

final class RateTask implements Runnable {
	@Override
	public final void run() {
		GameActivity.instance.showFTRate();
		MobclickAgent.onEvent(GameActivity.instance, "app_rate");
	}
}
