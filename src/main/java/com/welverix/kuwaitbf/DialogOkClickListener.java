/*
 * Dialog button click handler whose onClick returns without changing the activity or the dialog.
 */
package com.welverix.kuwaitbf;

import android.content.DialogInterface;

class DialogOkClickListener implements DialogInterface.OnClickListener {
	final iKitab activity;

	DialogOkClickListener(iKitab activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
