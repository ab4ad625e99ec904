/*
 * Item click handler for the review screen's suggestion list. It looks up the tapped title by
 * position. When offline it posts a connection error runnable to view; otherwise it posts a
 * navigator runnable and starts a background book search for that title.
 */
package com.welverix.kuwaitbf;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import velmevel.remote.BookSearcher;

class SuggestionItemClickListener implements AdapterView.OnItemClickListener {

	@Override
	public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {
		
		// position indexes suggestionTitles directly, so that list must line up with the rows the
		// adapter shows, or the wrong title is used or get throws.
		String suggestedTitle = review.suggestionTitles.get(position);
		System.out.println("# content  "+suggestedTitle);
		
		if (!((iKitabApp)review.getApplication()).isNetworkAvailable()) {
			view.post(new ShowReviewConnectionErrorRunnable(this));
		}
		else {
			view.post(new ShowNavigatorFromReviewRunnable(this));
			System.out.println("should dismiss keyboard");
			// The searcher always asks for page 1. The search type and exhibition code are read at tap
			// time.
			BookSearcher searcher = new BookSearcher(suggestedTitle, 1, review.searchType,((iKitabApp)review.getApplication()).getExhibitionCode());
			// SuggestionSearchTask gets this listener, the searcher and the title, and runs off
			// the UI thread.
			new Thread(new SuggestionSearchTask(this, searcher, suggestedTitle)).start();
		}
	}

	final bookInfoReview review;
	final View view;
	final ListView listView;
	
	SuggestionItemClickListener(bookInfoReview review, View view, ListView listView) {
		this.review = review;
		this.view = view;
		this.listView = listView;
	}
}
