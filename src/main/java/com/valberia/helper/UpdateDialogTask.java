/*
 * Builds and shows the update prompt on the UI thread, as requested by
 * EzAppUtils.showUpdateDialog.
 */
package com.valberia.helper;

import android.app.AlertDialog;

import com.valberia.render.GameActivity;

final class UpdateDialogTask implements Runnable {
	private final boolean openInMarket;
	private final String url;

	UpdateDialogTask(boolean openInMarket, String url) {
		this.openInMarket = openInMarket;
		this.url = url;
	}

	@Override
	public final void run() {
		// OK receives the stored url and market flag through UpdateOkListener, and Cancel gets
		// UpdateCancelListener; a new dialog is built on every run.
		new AlertDialog.Builder(GameActivity.instance).setTitle("Game Update")
				.setMessage("A new version of this game is available, please update!")
				.setPositiveButton("OK", new UpdateOkListener(this, openInMarket, url))
				.setNegativeButton("Cancel", new UpdateCancelListener(this)).create().show();
	}
}
