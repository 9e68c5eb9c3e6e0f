package com.valberia.helper;

import com.valberia.render.GameActivity;

final class MoreGamesTask implements Runnable {
	@Override
	public final void run() {
		GameActivity.instance.showFTMoreGames();
		com.mobclick.android.b.a(GameActivity.instance, "more_game");
	}
}
