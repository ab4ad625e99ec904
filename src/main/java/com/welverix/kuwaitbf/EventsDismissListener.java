/*
 * Dialog click listener storing the given EventsActivity; its onClick body is empty, so a button
 * press runs nothing here.
 */
package com.welverix.kuwaitbf;

import android.content.DialogInterface;

class EventsDismissListener implements DialogInterface.OnClickListener {
	final EventsActivity eventsActivity;

	EventsDismissListener(EventsActivity eventsActivity) {
		this.eventsActivity = eventsActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
