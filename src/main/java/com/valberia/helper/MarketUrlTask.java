/*
 * Opens the app store's details page for the stored package name, when run, through the game's
 * shared activity instance.
 */
package com.valberia.helper;

import android.content.Intent;
import android.net.Uri;

import com.valberia.render.GameActivity;

final class MarketUrlTask implements Runnable {
	private final String packageName;

	MarketUrlTask(String packageName) {
		this.packageName = packageName;
	}

	@Override
	public final void run() {
		// A market: URI with id set to the package name; no handler check is made before starting
		// it.
		GameActivity.instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
	}
}
