/*
 * Runs on the UI thread from EzAppUtils.showFTMoreGames, showing more games and then logging
 * "more_game".
 */
package com.valberia.helper;

import com.umeng.analytics.MobclickAgent;
import com.valberia.render.GameActivity;

final class MoreGamesTask implements Runnable {
	@Override
	public final void run() {
		GameActivity.instance.showFTMoreGames();
		MobclickAgent.onEvent(GameActivity.instance, "more_game");
	}
}
