package com.welverix.kuwaitbf;

import android.view.View;
import android.widget.Button;

import java.util.ArrayList;

import velmevel.remote.BookSearcher;

/**
 * Fetches the next page of 12 for the current query.
 */
class LoadMoreClickListener implements View.OnClickListener {
	final listOfBooksActivity activity;
	final Button moreButton;
	final View rootView;
	final String query;
	final int totalCount;
	final ArrayList resultList;

	LoadMoreClickListener(listOfBooksActivity activity, int totalCount,
		Button moreButton, View view, String title, ArrayList myList) {
		this.activity = activity;
		this.totalCount = totalCount;
		this.moreButton = moreButton;
		this.rootView = view;
		this.query = title;
		this.resultList = myList;
	}

	@Override
	public void onClick(View v) {
		// pageNumber rises before the check, so itemCount is the item count through the page
		// about to be requested (page 2 gives 24).
		activity.pageNumber = activity.pageNumber + 1;
		int itemCount = activity.pageNumber * 12;
		String searchType = activity.searchType;

		// Once that count reaches totalCount, this is the last page: the button hides and the
		// page is still requested.
		if (itemCount >= totalCount) {
			moreButton.setVisibility(View.GONE);
		}
		// Loading dialog is queued before the worker starts.
		rootView.post(new ShowDialogThreeTask(this));

		// Types other than "p" get "1" appended unless isFullSearch is set. For example, "ttl"
		// becomes "ttl1".
		if (searchType.equals("p") ||
				activity.isFullSearch) {
		} else {
			searchType += "1";
		}

		BookSearcher request = new BookSearcher(query, activity.pageNumber, searchType, ((iKitabApp) activity.getApplication()).getExhibitionCode());
		Thread searchThread = new Thread(
					new SuggestionFetcher(this, request)
				);
		searchThread.start();
	}
}
