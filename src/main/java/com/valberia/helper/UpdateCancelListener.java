/*
 * Handles the update dialog's Cancel button. It keeps the creating task but takes no action, so
 * the dialog simply closes.
 */
package com.valberia.helper;

import android.content.DialogInterface;

final class UpdateCancelListener implements DialogInterface.OnClickListener {

	UpdateCancelListener(UpdateDialogTask updateTask) {
		this.updateTask = updateTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

	final UpdateDialogTask updateTask;
}
