/*
 * Text watcher for the book info review search field that acts only in onTextChanged. When the
 * field becomes empty it hides the suggestions list. Once the text is longer than a threshold set
 * by the search type, it either starts a background suggestions fetch or shows dialog 2 when no
 * network is available.
 */
package com.welverix.kuwaitbf;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;

import velmevel.remote.SuggestionFetcher;

class SearchTextWatcher implements TextWatcher {

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
		int searchDataLen;
		
		String suggestedText = review.searchField.getText().toString();
		
		// The text is read from the field, not from s; an empty field hides the list and then
		// fails the length check below.
		if (suggestedText.length() == 0) {
			listView.setVisibility(View.GONE);
		}
		
		// minimum text length before suggestions are fetched
		if (review.searchType.equals("pub")) {
			searchDataLen = 8;
		}
		else {
			searchDataLen = 3;
		}
		
		// The length must be strictly greater: with "pub" a fetch needs 9 characters, and with any
		// other type it needs 4.
		if (suggestedText.length() > searchDataLen) {
			if (suggestedText.equalsIgnoreCase("")) {
				review.showDialog(1);
			}
			else {
				if (((iKitabApp)review.getApplication()).isNetworkAvailable()) {
					
					((iKitabApp)review.getApplication()).getBaseUrl();
					SuggestionFetcher suggestionsFetcher = new SuggestionFetcher(suggestedText, review.searchType);
					// Each qualifying change starts its own thread; SuggestionsFetchTask posts its
					// outcome back through view.
					new Thread(new SuggestionsFetchTask(this, suggestionsFetcher )).start();
				}
				else {
					review.showDialog(2);
				}
			}
		}
	}

	final bookInfoReview review;
	final ListView listView;
	final View view;
	
	SearchTextWatcher(bookInfoReview review, ListView listView, View view) {
		this.review = review;
		this.listView = listView;
		this.view = view;
	}
}
