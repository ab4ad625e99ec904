/*
 * Click handler that calls finish() on its EventsActivity, closing that screen from any view using
 * it.
 */
package com.welverix.kuwaitbf;

import android.view.View;

class EventsCloseListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		activity.finish();
	}

	final EventsActivity activity;
	
	EventsCloseListener(EventsActivity activity) {
		this.activity = activity;
	}
}
