/*
 * Runs on the UI thread from EzAppUtils.freeCoins, showing the offer wall and then logging
 * "free_coins".
 */
package com.valberia.helper;

import com.umeng.analytics.MobclickAgent;
import com.valberia.render.GameActivity;

final class FreeCoinsTask implements Runnable {
	@Override
	public final void run() {
		GameActivity.instance.showFTOfferWall();
		MobclickAgent.onEvent(GameActivity.instance, "free_coins");
	}
}
