/*
 * Dialog button listener that holds its EventsActivity but takes no action when the button is
 * clicked.
 */
package com.welverix.kuwaitbf;

import android.content.DialogInterface;

class EventsDialogClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int id) {
    }

	final EventsActivity activity;
	
	EventsDialogClickListener(EventsActivity activity) {
		this.activity = activity;
	}
}
