/*
 * Runnable that re-enables the review activity's search button, shows dialog 7 on that activity,
 * and hides the watcher's list view.
 */
package com.welverix.kuwaitbf;

import android.widget.ListView;

class ShowNoRecordsRunnable implements Runnable {
	final SuggestionsFetchTask owner;

	ShowNoRecordsRunnable(final SuggestionsFetchTask owner) {
		this.owner = owner;
	}

	public void run() {
		this.owner.watcher.review.searchButton.setEnabled(true);
		this.owner.watcher.review.showDialog(7);
		this.owner.watcher.listView.setVisibility(ListView.GONE);
	}

}
