/*
 * Rebuilds the activity's publisher adapter from its current publisherSuggestions, attaches it to
 * publishersList and asks the list to redraw.
 */
package com.welverix.kuwaitbf;

class AdapterRefreshRunnable implements Runnable {
	final PublisherSyncTask task;

	AdapterRefreshRunnable(PublisherSyncTask publishersynctask) {
		this.task = publishersynctask;
	}

	public void run() {
		// A new adapter is made on each run, and it copies the suggestions as they are at that
		// moment.
		this.task.activity.publisherAdapter = new SuggestionAdapter(
				this.task.activity,
				this.task.activity.publisherSuggestions);
		this.task.activity.publishersList
				.setAdapter(this.task.activity.publisherAdapter);
		this.task.activity.publisherAdapter.notifyDataSetChanged();
	}
}
