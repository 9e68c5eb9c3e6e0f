/*
 * Dialog button listener with an empty onClick, so a click does no more than the dialog itself
 * does.
 */
package com.valberia.render;

import android.content.DialogInterface;

final class DialogOkListener implements DialogInterface.OnClickListener {

	DialogOkListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

	final GameActivity activity;
}
