/*
 * Runnable that puts the review activity's suggestionAdapter on the watcher's listView, then sets
 * the list's visibility from the search field.
 */
package com.welverix.kuwaitbf;

import android.widget.ListView;

class UpdateSuggestionListRunnable implements Runnable {
	final SuggestionsFetchTask owner;

	UpdateSuggestionListRunnable(SuggestionsFetchTask outer) {
		this.owner = outer;
	}

	public void run() {
		
		this.owner.watcher.listView.setAdapter(this.owner.watcher.review.suggestionAdapter);
		// An empty field keeps the list hidden; any text, even a single space, makes it visible.
		if (this.owner.watcher.review.searchField.getText().toString().length() == 0) {
			this.owner.watcher.listView.setVisibility(ListView.GONE);
		} else {
			this.owner.watcher.listView.setVisibility(ListView.VISIBLE);
		}
	}
}
