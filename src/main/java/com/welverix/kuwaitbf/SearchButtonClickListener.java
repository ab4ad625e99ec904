/*
 * Starts a book search from bookInfoReview. A click first hides the suggestion list and the soft
 * keyboard. An empty keyword then shows dialog 1, and no network shows dialog 2. Otherwise the
 * button is disabled, a page-1 BookSearcher is built, and a SearchSuggestionTask thread runs it.
 */
package com.welverix.kuwaitbf;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import velmevel.remote.BookSearcher;

class SearchButtonClickListener
implements View.OnClickListener {

	final bookInfoReview review;
	
	SearchButtonClickListener(final bookInfoReview review) {
	
		super();
		this.review = review;
	}
	
	public void onClick(final View v) {
		
		Button b = (Button) v;					
		System.out.println("search clicked");
					
		String keyword = this.review.searchField.getText().toString();
		
		// hide suggestion list
		this.review.suggestionList.setVisibility(View.GONE);
		
		InputMethodManager imm = (InputMethodManager) 
					this.review.getSystemService(Context.INPUT_METHOD_SERVICE); 
		imm.hideSoftInputFromWindow(
				this.review.searchField.getWindowToken(), 0);
		
		// Only the exact empty string counts as empty, so a keyword made only of spaces is still
		// sent to the server.
		if (keyword.equalsIgnoreCase("")) {
		
			this.review.showDialog(1);
		}
		else {
		
			if (((iKitabApp) this.review.getApplication()).isNetworkAvailable() == false) {
								
				this.review.showDialog(2);
			}
			else {
		
				// The button is disabled before the worker starts, so a second click cannot launch
				// a parallel search.
				b.setEnabled(false);

				((iKitabApp) this.review.getApplication()).getBaseUrl();
			
				String type = this.review.searchType;
				// Every type except "p" gets "1" appended: "p" stays "p", while a searchType of
				// "a" is sent as "a1". searchType must be non-null.
				if (!type.equals("p")) {
				
					type = type + "1";
				}
			
				BookSearcher request = 
						new BookSearcher(keyword,
										 1,
										 type,
										 ((iKitabApp) this.review.getApplication()).getExhibitionCode());
			
				// Dialog 3 is shown through a post, queued before the worker thread starts.
				this.review.startupLayout.post(new ShowDialogThreeFromReviewButtonRunnable(this));
			
				new Thread(new SearchSuggestionTask(this,
												    request, keyword, b)).start();
			}					
		}
	}
}
