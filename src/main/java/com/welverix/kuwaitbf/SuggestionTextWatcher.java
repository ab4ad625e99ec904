package com.welverix.kuwaitbf;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import velmevel.remote.SuggestionFetcher;

/**
 * Fetches title suggestions for the search field as the user types.
 */
class SuggestionTextWatcher implements TextWatcher {
	final iKitab activity;

	SuggestionTextWatcher(iKitab activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start,
			int before, int count) {

		String queryString = activity.searchField.getText().toString();
		// An empty query hides the list. It is too short to pass the length check below, so no
		// fetch starts.
		if (queryString.length() == 0) {
			activity.suggestionsList.setVisibility(View.GONE);
		}

		int suggestionLength;
		// publisher searches need a longer query before suggestions are fetched
		if (activity.searchType.equals("pub")) {
			suggestionLength = 8;
		} else {
			suggestionLength = 3;
		}

		// The check is strictly greater, so "pub" needs 9 or more characters and other types need
		// 4 or more.
		if (queryString.length() > suggestionLength) {
			if (!queryString.equalsIgnoreCase("")) {
				if (((iKitabApp) activity.getApplication()).isNetworkAvailable()) { // Checks
																	// for network
																	// state
					((iKitabApp) activity.getApplication()).getBaseUrl();

					SuggestionFetcher request = new SuggestionFetcher(
							queryString, activity.searchType);

					// Each qualifying keystroke starts its own fetch thread.
					Thread thread = new Thread(new SuggestionsFetchRunnable(
							this, request));
					thread.start();

				} else {
					// we need to inform the user that the network is not up and
					// cause a dialog to appear
					activity.showDialog(2);
				}
			} else {
				activity.showDialog(1);
			}

		}
	}
}
