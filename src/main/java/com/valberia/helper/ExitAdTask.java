package com.valberia.helper;

import com.valberia.render.GameActivity;

final class ExitAdTask implements Runnable {
	@Override
	public final void run() {
		GameActivity.instance.showFTExitAd();
		com.mobclick.android.b.a(GameActivity.instance, "exit_ad");
	}
}
