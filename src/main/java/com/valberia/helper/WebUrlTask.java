/*
 * Opens a URL by starting a view intent from GameActivity.instance, so whichever app handles that
 * URL shows it.
 */
package com.valberia.helper;

import android.content.Intent;
import android.net.Uri;

import com.valberia.render.GameActivity;

final class WebUrlTask implements Runnable {
	private final String url;

	WebUrlTask(String url) {
		this.url = url;
	}

	@Override
	public final void run() {
		GameActivity.instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
