/*
 * Handles a tap on a publisher name. With no network, it only posts the connection-failed
 * runnable. Otherwise it posts the indicator, hides the keyboard, and builds a page-1 publisher
 * BookSearcher with the app's exhibition code. It then gives that searcher to PublisherSearchTask
 * on a new thread, which posts the outcome back to startupView.
 */
package com.welverix.kuwaitbf;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import velmevel.remote.BookSearcher;

/**
 * Tapping a suggestion runs a publisher search for it, page 1.
 */
class PublisherItemClickListener implements AdapterView.OnItemClickListener {
	final iKitab kitab;

	PublisherItemClickListener (iKitab kitab) {
		this.kitab = kitab;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// position indexes publisherSuggestions, so that list must mirror what the adapter shows.
		String value = kitab.publisherSuggestions.get(position);

		System.out.println("# content  "+value);
		if(!((iKitabApp)kitab.getApplication()).isNetworkAvailable()) {
			// Offline: report the failure and start nothing.
			kitab.startupView.post(new ShowConnectionFailedRunnable(this));
		} else {
			// Posted to startupView, the same queue PublisherSearchTask later posts its dismissal
			// to. Posts run in order, so the indicator is always shown before it can be dismissed.
			kitab.startupView.post(new ShowActivityIndicatorRunnable(this));

			// Hide the keyboard
			System.out.println("should dismiss keyboard");
			InputMethodManager imm = (InputMethodManager) kitab.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(kitab.searchField.getWindowToken(), 0);
			// The type is fixed to "pub" here, whatever type is selected.
			String searchType = "pub";
			// value is both the search term and, below, the task's query.
			BookSearcher request = new BookSearcher(value, 1, searchType, ((iKitabApp) kitab.getApplication()).getExhibitionCode());

			// The search runs off the UI thread; results return through PublisherSearchTask's
			// posts.
			Thread searchThread = new Thread(new PublisherSearchTask(this, request, value));
			searchThread.start();
		}
	}
}
