package com.valberia.helper;

import com.valberia.render.GameActivity;

final class RateTask implements Runnable {
	@Override
	public final void run() {
		GameActivity.instance.showFTRate();
		com.mobclick.android.b.a(GameActivity.instance, "app_rate");
	}
}
