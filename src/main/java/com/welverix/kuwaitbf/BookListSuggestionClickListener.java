/*
 * Handles a tap on a suggestion row in listOfBooksActivity by looking up the tapped text in
 * activity.suggestions. Offline, it posts only an error runnable. Otherwise it posts the navigator
 * runnable, hides the keyboard and runs a BookSearcher for that text on a new thread through
 * BookListSuggestionSearchTask. The request asks for page 1 and passes activity.searchType
 * unchanged, without the "1" suffix the iKitab listeners add. anchorView is the view every
 * runnable goes to, so their UI work runs on the main thread.
 */
package com.welverix.kuwaitbf;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import velmevel.remote.BookSearcher;

class BookListSuggestionClickListener implements OnItemClickListener {
	final listOfBooksActivity activity;
	final View anchorView;
	final ListView resultList;

	BookListSuggestionClickListener(listOfBooksActivity activity, View anchorView,
			ListView resultList) {
		this.activity = activity;
		this.anchorView = anchorView;
		this.resultList = resultList;
	}

	/**
	 * Searches for the clicked suggestion on a background thread, or shows an
	 * error if no network is available.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
			// position must be a valid index into activity.suggestions, or get throws.
			final String content = this.activity.suggestions.get(position);
			System.out.println("# content  " + content);
			
			// The network is checked before any thread starts, so offline no search request is
			// built at all.
			if(!((iKitabApp)this.activity.getApplication()).isNetworkAvailable()){
				this.anchorView.post(new ShowSearchErrorRunnable(this));
			} else {
				// Posted before the search thread starts, so it runs ahead of anything the thread
				// posts.
				this.anchorView.post(new ShowNavigatorRunnable(this));
				System.out.println("should dismiss keyboard");
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(
						Context.INPUT_METHOD_SERVICE);
		        imm.hideSoftInputFromWindow(activity.searchField.getWindowToken(), 0);
				// create the request object.
				final BookSearcher request = new BookSearcher(content, 1, this.activity.searchType, ((iKitabApp)this.activity.getApplication()).getExhibitionCode());
										
				// place a new runnable containing the web service call
				// on queue.
				new Thread(new BookListSuggestionSearchTask(this, request, content)).start();
			}
		
	}

}
