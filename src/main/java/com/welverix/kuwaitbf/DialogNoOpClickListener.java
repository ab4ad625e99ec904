/*
 * Dialog button click handler that returns at once, so the click changes no activity state.
 */
package com.welverix.kuwaitbf;

import android.content.DialogInterface;

class DialogNoOpClickListener implements DialogInterface.OnClickListener {
	final iKitab activity;

	DialogNoOpClickListener(iKitab activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		return;
	}
}
