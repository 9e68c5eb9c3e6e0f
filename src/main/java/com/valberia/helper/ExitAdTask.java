/*
 * Runs on the UI thread from EzAppUtils.showFTExitAd, showing the exit ad and then logging
 * "exit_ad".
 */
package com.valberia.helper;

import com.umeng.analytics.MobclickAgent;
import com.valberia.render.GameActivity;

final class ExitAdTask implements Runnable {
	@Override
	public final void run() {
		GameActivity.instance.showFTExitAd();
		MobclickAgent.onEvent(GameActivity.instance, "exit_ad");
	}
}
