/*
 * Fetches another page of results for LoadMoreClickListener on a worker thread and reports back by
 * posting to rootView. Only the reply message decides between DismissAndNotifyRunnable and
 * EnableDismissShowRunnable. Each posted runnable receives this fetcher, so it can reach request.
 */
package com.welverix.kuwaitbf;

import velmevel.remote.BookSearcher;

import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.net.UnknownHostException;

class SuggestionFetcher
implements Runnable {	
	
	final LoadMoreClickListener owner;
	final BookSearcher request;
	
	SuggestionFetcher(LoadMoreClickListener owner, final BookSearcher request) {
	
		super();
		this.owner = owner;
		this.request = request;
	
	}
			
	public void run() {
	
		try {
		
			this.request.search();		
			String responseMessage = this.request.getMessage();
			System.out.println("getBooksFromSearchWebServiceInterface "
							   + "responseMessage: "
							   + responseMessage);

			// Unlike the search tasks, nothing is stored or counted here on success; the worker
			// thread only checks the message.
			if (responseMessage.equals("success")) {

				System.out.println("successfully got suggestions");
				// DismissAndNotifyRunnable appends the page on the UI thread, where the list's
				// adapter reads resultList.
				this.owner.rootView.post(new DismissAndNotifyRunnable(this));
			}
			else {
			
				this.owner.rootView.post(new EnableDismissShowRunnable(this));
			}
		}
		catch (UnknownHostException e) {
		
			System.out.println("CUnknownHostException");
			this.owner.rootView.post(new NoOpRunnable(this));								
		}
		catch (SoapFault e) {
		
			System.out.println("soap fault");
			this.owner.rootView.post(new NoOpRunnable(this));
			e.printStackTrace();
		}
		catch (XmlPullParserException e) {
		
			System.out.println("Parser error");
			this.owner.rootView.post(new NoOpRunnable(this));
			e.printStackTrace();
		}
		catch (IOException e) {
			
			System.out.println("IOException");
			this.owner.rootView.post(new NoOpRunnable(this));
			e.printStackTrace();
		}
	}
}
