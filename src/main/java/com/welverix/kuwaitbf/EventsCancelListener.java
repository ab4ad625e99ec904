/*
 * Dialog cancel listener holding an EventsActivity reference; onCancel has an empty body, so
 * cancelling runs no code of its own.
 */
package com.welverix.kuwaitbf;

import android.content.DialogInterface;

class EventsCancelListener implements DialogInterface.OnCancelListener {
	final EventsActivity eventsActivity;

	EventsCancelListener(EventsActivity eventsActivity) {
		this.eventsActivity = eventsActivity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		
	}
}
