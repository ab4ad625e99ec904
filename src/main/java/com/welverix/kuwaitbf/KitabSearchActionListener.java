/*
 * Starts a book search from the keyboard's search action on the iKitab screen. It reads the query
 * and hides the suggestion list and the keyboard. An empty query shows dialog 1 and a missing
 * network shows dialog 2; otherwise it disables the search button, builds a first-page
 * BookSearcher and runs it on a new thread through BookSearchTask. KitabSearchButtonClickListener
 * builds its request the same way.
 */
package com.welverix.kuwaitbf;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import velmevel.remote.BookSearcher;

/**
 * Handles the search key on the soft keyboard. Every other editor action is left to the default
 * handling.
 */
class KitabSearchActionListener implements OnEditorActionListener {
	
	final iKitab activity;

	KitabSearchActionListener(final iKitab activity) {
		this.activity = activity;
	}

	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			// The query is read before the keyboard is hidden. A query of only spaces is not
			// empty, so it still goes to the network.
			final String query = activity.searchField.getText().toString();
			// The list is hidden on every search action, even when the query then turns out to be
			// empty.
			activity.suggestionsList.setVisibility(ListView.GONE);
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(
					Context.INPUT_METHOD_SERVICE);
	        imm.hideSoftInputFromWindow(activity.searchField.getWindowToken(), 0);
			
			if (query.equalsIgnoreCase("")) { 
				// This means no query was entered.
				activity.showDialog(1); 
			} else if(!((iKitabApp)activity.getApplication()).isNetworkAvailable()){
				activity.showDialog(2);
			} else {
				// A new search always asks for the first page of results.
				final int firstPage = 1;
				// Disabled before the thread starts, and it stays off until a task posted from the
				// search turns it back on, as EnableAndShowIoErrorRunnable does after an IO
				// failure.
				activity.searchButton.setEnabled(false);
				((iKitabApp)activity.getApplication()).getBaseUrl();
				// create the request object.
				String searchType = activity.searchType;		
				// Every type except "p" gets a "1" suffix, so "ttl" becomes "ttl1".
				if(!searchType.equals("p")){ searchType = searchType + "1"; }
				final BookSearcher request = new BookSearcher(query, firstPage, searchType, ((iKitabApp)activity.getApplication()).getExhibitionCode());
				// place a new runnable containing the web service call
				// on queue.

				activity.startupView.post(new ShowLoadingDialogTask(this));
				
				// The loading task is queued on the view before this thread starts. So it runs
				// before any result that the thread posts later.
				new Thread(new BookSearchTask(this, request, query)).start();
			}
			// True consumes the search action so no default handling follows it.
			return true;
		} else {
			return false;
		}
	}
	


}
