/*
 * Shows dialogs asked for from any thread. Because it is bound to the main looper, a
 * HANDLER_SHOW_DIALOG message has GameActivity.showDialog run on the UI thread with the title and
 * text of its DialogMessage. Other message codes are ignored.
 */
package com.valberia.render;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class DialogHandler extends Handler {
	private final GameActivity activity;

	DialogHandler(GameActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == GameActivity.HANDLER_SHOW_DIALOG) {
			DialogMessage dialogMessage = (DialogMessage) msg.obj;
			activity.showDialog(dialogMessage.title, dialogMessage.message);
		}
	}
}
