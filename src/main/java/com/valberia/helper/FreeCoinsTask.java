package com.valberia.helper;

import com.valberia.render.GameActivity;

final class FreeCoinsTask implements Runnable {
	@Override
	public final void run() {
		GameActivity.instance.showFTOfferWall();
		com.mobclick.android.b.a(GameActivity.instance, "free_coins");
	}
}
