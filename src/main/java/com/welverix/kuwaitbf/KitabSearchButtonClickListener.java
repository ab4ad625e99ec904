/*
 * Runs the search button's version of the search flow used by the keyboard action: it hides the
 * suggestion list and keyboard, then checks the query and the network. After that it builds a
 * first-page BookSearcher, posts ShowLoadingDialog and runs the request on a new thread through
 * SearchBooksTask. The clicked view is cast to Button, so this listener must be set on a Button.
 */
package com.welverix.kuwaitbf;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import velmevel.remote.BookSearcher;

class KitabSearchButtonClickListener implements View.OnClickListener {

	final iKitab activity;

	KitabSearchButtonClickListener(iKitab activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Button searchButton = (Button) v;
		System.out.println("search clicked");
		String query = activity.searchField.getText().toString();
		activity.suggestionsList.setVisibility(View.GONE);
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// hide keyboard
		imm.hideSoftInputFromWindow(activity.searchField.getWindowToken(), 0);

		// An empty query shows dialog 1 and a lost network shows dialog 2. Neither path disables
		// the button.
		if (query.equalsIgnoreCase("")) {
			activity.showDialog(1);
		} else if (!((iKitabApp) activity.getApplication())
				.isNetworkAvailable()) {
			activity.showDialog(2);
		} else {
			// Stays disabled until a posted task re-enables it, which keeps a second search from
			// starting.
			searchButton.setEnabled(false);
			((iKitabApp) activity.getApplication()).getBaseUrl();
			String searchType = activity.searchType;
			// Every type except "p" gets "1" appended, so "a" becomes "a1".
			if (!searchType.equals("p")) {
				searchType += "1";
			}
			BookSearcher request = new BookSearcher(query,
					1, searchType, ((iKitabApp) activity.getApplication())
							.getExhibitionCode());
			// Posted before the thread starts, so the loading task is queued before any result
			// task.
			activity.startupView.post(new ShowLoadingDialog(this));
			// The clicked button goes to SearchBooksTask along with the request and query, so that
			// task holds the same button object this method disabled.
			new Thread(new SearchBooksTask(this,
					request, query, searchButton)).start();
		}
	}
}
