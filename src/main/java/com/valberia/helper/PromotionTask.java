/*
 * Runs on the UI thread from EzAppUtils.showFTPromotion, calling showFTPromotion and then logging
 * "promotion".
 */
package com.valberia.helper;

import com.umeng.analytics.MobclickAgent;
import com.valberia.render.GameActivity;

final class PromotionTask implements Runnable {
	@Override
	public final void run() {
		GameActivity.instance.showFTPromotion();
		MobclickAgent.onEvent(GameActivity.instance, "promotion");
	}
}
