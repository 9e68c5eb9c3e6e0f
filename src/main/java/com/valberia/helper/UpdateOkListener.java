/*
 * Handles OK on the update dialog by opening the stored target and recording an "app_update"
 * event.
 */
package com.valberia.helper;

import android.content.DialogInterface;

import com.umeng.analytics.MobclickAgent;
import com.valberia.render.GameActivity;

final class UpdateOkListener implements DialogInterface.OnClickListener {
	final UpdateDialogTask updateTask;
	private final boolean openInMarket;
	private final String url;

	UpdateOkListener(UpdateDialogTask updateTask, boolean openInMarket, String url) {
		this.updateTask = updateTask;
		this.openInMarket = openInMarket;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// When true, url is passed as the market target; when false, it is opened as a web
		// address. Either open is posted to the UI thread, and "app_update" is logged right away.
		if (openInMarket)
			EzAppUtils.invokeURLOnMarket(url);
		else {
			EzAppUtils.invokeURLOnWeb(url);
		}
		MobclickAgent.onEvent(GameActivity.instance, "app_update");
	}
}
