/*
 * Starts EventInfo from the events activity, passing the Bundle that EventItemClickListener stored
 * in savedState as extras and requesting a result with code 0.
 */
package com.welverix.kuwaitbf;

import android.content.Intent;

class OpenEventInfoTask implements Runnable {
	final EventItemClickListener listener;

	OpenEventInfoTask(EventItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		Intent intent = new Intent(
				listener.listener.eventsActivity.context, EventInfo.class);
		intent.putExtras(listener.listener.eventsActivity.savedState);
		listener.listener.eventsActivity.startActivityForResult(intent, 0);
	}
}
