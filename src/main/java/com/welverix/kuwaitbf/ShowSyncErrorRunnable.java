/*
 * Runnable that re-enables the watcher activity's search button, shows dialog 4 on that activity,
 * and hides the watcher's suggestions list, in that order.
 */
package com.welverix.kuwaitbf;

import android.widget.ListView;

class ShowSyncErrorRunnable implements Runnable {
	final SuggestionsLoadTask owner;

	ShowSyncErrorRunnable(final SuggestionsLoadTask owner) {
		this.owner = owner;
	}

	public void run() {
		this.owner.watcher.activity.searchButton.setEnabled(true);
		this.owner.watcher.activity.showDialog(4);
		this.owner.watcher.suggestionsList.setVisibility(ListView.GONE);
	}
}
