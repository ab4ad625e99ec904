/*
 * Dialog click listener that holds an EventsActivity; onClick is empty, so selecting its button
 * runs no code of its own.
 */
package com.welverix.kuwaitbf;

import android.content.DialogInterface;

class EventsOptionsListener implements DialogInterface.OnClickListener {
	final EventsActivity eventsActivity;

	EventsOptionsListener(EventsActivity eventsActivity) {
		this.eventsActivity = eventsActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
