/*
 * Reacts to every change in listOfBooksActivity's search field. It hides the suggestion list when
 * the field is emptied. Once the text passes a length threshold that depends on
 * activity.searchType, it starts a SuggestionFetcher on a new thread through SuggestionsLoadTask,
 * handing the task this watcher so the task can reach the activity and list it holds. Without a
 * network it shows dialog 2 instead.
 */
package com.welverix.kuwaitbf;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;

import velmevel.remote.SuggestionFetcher;

/**
 * Starts suggestion fetches as the user types into listOfBooksActivity's search field.
 */
class BookListSearchTextWatcher implements TextWatcher {
	final listOfBooksActivity activity;
	/**
	 * This watcher only ever hides the list and never makes it visible again.
	 */
	final ListView suggestionsList;
	final View rootView;

	BookListSearchTextWatcher(listOfBooksActivity activity, ListView suggestionsList, View rootView) {
		this.activity = activity;
		this.suggestionsList = suggestionsList;
		this.rootView = rootView;
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The text is read from activity.searchField, not from the s argument, so the two agree
		// only while this watcher is attached to that field.
		String searchStr = activity.searchField.getText().toString();

		// An empty field hides the suggestion list.
		if (searchStr.length() == 0) {
			suggestionsList.setVisibility(View.GONE);
		}

		// Fetch only when the text is longer than the threshold: 4 or more characters normally, 9
		// or more for a "pub" search.
		int fetchLength = 3;
		// equals is called on searchType itself, so searchType must not be null when the user
		// types.
		if (activity.searchType.equals("pub")) {
			fetchLength = 8;
		}
		if (searchStr.length() > fetchLength) {
			if (searchStr.equalsIgnoreCase("")) {
				activity.showDialog(1);
			} else {
				if (((iKitabApp) activity.getApplication()).isNetworkAvailable()) {
					iKitabApp app = ((iKitabApp) activity.getApplication());
					app.getBaseUrl();
					// The fetch runs on its own thread because Android forbids network work on the
					// UI thread. Every keystroke past the threshold starts another thread.
					SuggestionFetcher request = new SuggestionFetcher(searchStr, activity.searchType);
					Thread fetchThread = new Thread(new SuggestionsLoadTask(this, request));
					fetchThread.start();
				} else {
					// Offline: show dialog 2 instead of fetching.
					activity.showDialog(2);
				}
			}
		}
	}
}
