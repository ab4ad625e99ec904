/*
 * Runnable that puts the watcher activity's suggestionAdapter on the watcher's suggestions list,
 * then shows the list only if the search field holds text.
 */
package com.welverix.kuwaitbf;

import android.widget.ListView;

class UpdateBookListRunnable implements Runnable {
	final SuggestionsLoadTask owner;

	UpdateBookListRunnable(final SuggestionsLoadTask owner) {
		this.owner = owner;
	}

	public void run() {
		
		this.owner.watcher.suggestionsList.setAdapter(this.owner.watcher.activity.suggestionAdapter);
		// The field is read when this runs, not when it was posted, so a field cleared in between
		// leaves the list hidden even with fresh results.
		if (this.owner.watcher.activity.searchField.getText().toString().length() == 0) {
			this.owner.watcher.suggestionsList.setVisibility(ListView.GONE);
		} else {
			this.owner.watcher.suggestionsList.setVisibility(ListView.VISIBLE);
		}
	}
}
