package com.valberia.helper;

import com.valberia.render.GameActivity;

final class PromotionTask implements Runnable {
	@Override
	public final void run() {
		GameActivity.instance.showFTPromotion();
		com.mobclick.android.b.a(GameActivity.instance, "promotion");
	}
}
