/*
 * Runs on its own thread for the book list screen and writes results into watcher.activity before
 * posting to rootView. A success status stores the suggestions and a fresh SuggestionAdapter, then
 * posts UpdateBookListRunnable. Any other status posts ShowSyncErrorRunnable. Each of the four
 * caught exceptions posts a runnable whose run is empty, so failures change nothing on screen.
 */
package com.welverix.kuwaitbf;

import java.io.IOException;
import java.net.UnknownHostException;

import velmevel.remote.SuggestionFetcher;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Worker task that fetches suggestions for BookListSearchTextWatcher's activity and posts the list update
 * or an error runnable to rootView.
 */
class SuggestionsLoadTask implements Runnable {

	@Override
	public void run() {
		
		try {		
			fetcher.fetchSuggestions();
			
			String responseMessage = fetcher.getStatus();
			System.out.println("getSuggestionsWebServiceInterface responseMessage: "+responseMessage);
		    // Set once fetchSuggestions returns, for both success and other statuses; if the fetch
		    // throws, this line is skipped and the flag keeps its old value.
		    watcher.activity.isFullSearch = true;
		    if (responseMessage.equals("success")) {
		    	System.out.println("successfully got suggestions");
		    	watcher.activity.suggestions = fetcher.getSuggestions();
		    	watcher.activity.suggestionAdapter = new SuggestionAdapter(watcher.activity, watcher.activity.suggestions);
		    	watcher.rootView.post(new UpdateBookListRunnable(this));
		    }
		    else {
		    	watcher.rootView.post(new ShowSyncErrorRunnable(this));
		    }			
		} catch (UnknownHostException e) {
			System.out.println("CUnknownHostException");
			watcher.rootView.post(new ConnectionNoOpTask(this));
			return;
		} catch (SoapFault sf) {
			System.out.println("soap fault");
			watcher.rootView.post(new SoapFaultNoOpTask(this));
			sf.printStackTrace();
		} catch (XmlPullParserException e) {
			System.out.println("Parser error");
			watcher.rootView.post(new ParserErrorNoOpTask(this));
			e.printStackTrace();
			return;
		} catch (IOException e) {
			System.out.println("IOException");
			watcher.rootView.post(new IoErrorNoOpTask(this));
			e.printStackTrace();
		}

	}

	final BookListSearchTextWatcher watcher;
	final SuggestionFetcher fetcher;
	
	SuggestionsLoadTask(BookListSearchTextWatcher watcher, final SuggestionFetcher fetcher) {
		this.watcher = watcher;
		this.fetcher = fetcher;
	}
}
