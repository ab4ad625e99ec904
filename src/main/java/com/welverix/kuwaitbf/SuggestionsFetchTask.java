/*
 * Background runnable started by SearchTextWatcher. It calls the fetcher, then hands the outcome
 * to the UI thread by posting exactly one runnable to the watcher's view. Success stores the
 * titles and a new SuggestionAdapter on the review screen. A non-success status posts a no-records
 * runnable, and each caught exception type posts its own runnable.
 */
package com.welverix.kuwaitbf;

import java.io.IOException;
import java.net.UnknownHostException;

import velmevel.remote.SuggestionFetcher;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParserException;

class SuggestionsFetchTask implements Runnable {

	@Override
	public void run() {
		
		try {		
			fetcher.fetchSuggestions();
			
			String responseMessage = fetcher.getStatus();
			System.out.println("getSuggestionsWebServiceInterface responseMessage: "+responseMessage);
		    // Only the exact string "success" counts; any other status takes the no-records path.
		    if (responseMessage.equals("success")) {
		    	System.out.println("successfully got suggestions");
		    	// These fields are written on this worker thread; UpdateSuggestionListRunnable
		    	// reads them later on the UI thread.
		    	watcher.review.suggestionTitles = fetcher.getSuggestions();
		    	watcher.review.suggestionAdapter = new SuggestionAdapter(watcher.review, watcher.review.suggestionTitles);
		    	watcher.view.post(new UpdateSuggestionListRunnable(this));
		    }
		    else {
		    	watcher.view.post(new ShowNoRecordsRunnable(this));
		    }			
		} catch (UnknownHostException e) {
			System.out.println("CUnknownHostException");
			watcher.view.post(new EmptyRunnable(this));
			return;
		} catch (SoapFault sf) {
			System.out.println("soap fault");
			watcher.view.post(new EmptyPostRunnable(this));
			sf.printStackTrace();
		} catch (XmlPullParserException e) {
			System.out.println("Parser error");
			watcher.view.post(new SuggestionsNoOpTask(this));
			e.printStackTrace();
			return;
		} catch (IOException e) {
			System.out.println("IOException");
			watcher.view.post(new SuggestionsIoNoOpTask(this));
			e.printStackTrace();
		}

	}

	final SearchTextWatcher watcher;
	final SuggestionFetcher fetcher;
	
	SuggestionsFetchTask(SearchTextWatcher watcher, final SuggestionFetcher fetcher) {
		this.watcher = watcher;
		this.fetcher = fetcher;
	}
}
