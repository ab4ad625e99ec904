/*
 * Starts a search from the book list screen. Every click hides the suggestions and the keyboard,
 * whatever happens next. An empty keyword gives dialog 1 and no network gives dialog 2. Otherwise
 * the button is disabled, dialog 3 is posted, and SuggestionTask gets the request, the keyword and
 * the button on a new thread.
 */
package com.welverix.kuwaitbf;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import velmevel.remote.BookSearcher;

/**
 * The list screen's search button: checks the keyword, then the network, and only then starts the
 * search on a new thread.
 */
class SearchClickListener implements View.OnClickListener {

	final listOfBooksActivity activity;
	final View anchorView;

	SearchClickListener(listOfBooksActivity activity, View anchorView) {
		this.activity = activity;
		this.anchorView = anchorView;
	}

	public void onClick(View v) {
		Button b = (Button) v;
		String keyword = this.activity.searchField.getText().toString();
		this.activity.suggestionsList.setVisibility(View.GONE);
		InputMethodManager imm = (InputMethodManager)
				this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.activity.searchField.getWindowToken(), 0);

		// True only for the empty string, so a keyword of spaces still goes to the server.
		if (keyword.equalsIgnoreCase("")) {
			this.activity.showDialog(1);
		} else if (!((iKitabApp) this.activity.getApplication()).isNetworkAvailable()) {
			this.activity.showDialog(2);
		} else {
			// A disabled button takes no further clicks, so a second tap cannot start a parallel
			// search.
			b.setEnabled(false);
			String type = this.activity.searchType;
			// Every type except "p" gets "1" appended: "ttl" is sent as "ttl1", while "p" is sent
			// as it is.
			if (!type.equals("p")) {
				type = type + "1";
			}
			BookSearcher request = new BookSearcher(keyword, 1, type,
					((iKitabApp) this.activity.getApplication()).getExhibitionCode());
			this.anchorView.post(new ShowDialogThreeRunnable(this));
			new Thread(new SuggestionTask(this, request, keyword, b)).start();
		}
	}
}
