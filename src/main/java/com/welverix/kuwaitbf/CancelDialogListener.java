/*
 * Handles a cancelled dialog by returning without touching the activity or the dialog.
 */
package com.welverix.kuwaitbf;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnCancelListener {
	final iKitab activity;

	CancelDialogListener(iKitab activity) {
		this.activity = activity;
	}

	public void onCancel(DialogInterface dialog) {
	}
}
