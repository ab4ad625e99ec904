/*
 * Dialog click listener that keeps the EventsActivity passed in; onClick is empty, so a click runs
 * no code here.
 */
package com.welverix.kuwaitbf;

import android.content.DialogInterface;

class EventsAlertListener implements DialogInterface.OnClickListener {
	final EventsActivity eventsActivity;

	EventsAlertListener(EventsActivity eventsActivity) {
		this.eventsActivity = eventsActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
