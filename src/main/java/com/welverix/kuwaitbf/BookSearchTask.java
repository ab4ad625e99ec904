/*
 * Sends a search from listOfBooksActivity to the server, accepts only the reply message "success",
 * stores the returned books in activity.bookResults, and then posts a dismiss runnable followed by
 * a single-book or book-list runnable. A non-success reply and each of the four caught exception
 * types get their own posted runnable, so each failure kind can be handled differently. Three of
 * those runnables (network, SOAP and parser errors) currently all re-enable the search button and
 * show dialog 2.
 */
package com.welverix.kuwaitbf;

import velmevel.remote.BookSearcher;

import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.net.UnknownHostException;

/**
 * Runs a book search on a worker thread; results and errors reach the UI by posting to startupView.
 */
class BookSearchTask
implements Runnable {

	final KitabSearchActionListener owner;
	final BookSearcher request;
	final String query;
	
	BookSearchTask(final KitabSearchActionListener owner,
				   final BookSearcher request,
				   final String query) {					
			
		super();
		this.owner = owner;
		this.request = request;
		this.query = query;
	}

	
	public void run() {
				
		try {
		
			this.request.search();
			String responseMessage = this.request.getMessage();
		
			System.out.println("getBooksFromSearchWebServiceInterface "
						   + "responseMessage: "
						   + responseMessage);

			// The comparison is case-sensitive, so "Success" or any other text takes the failure
			// branch.
			if (responseMessage.equals("success")) {
			
				System.out.println("successfully got suggestions");	
				// Assigned before anything is posted, because the posted runnables read bookResults.
				this.owner.activity.bookResults = this.request.getBooks();
				// Read on the worker thread and captured as a final, so the posted list runnable
				// gets the value without calling request again.
				final int count = request.getTotalCount();
			
				// Posted ahead of the result runnable, and posts run in order, so the button is
				// re-enabled and dialog 3 closed before a new screen opens.
				this.owner.activity.startupView.post(
						new DismissProgressOnSearchRunnable(this));
			
				// With 0 books only the dismiss runs, with 1 book bookInfoReview opens directly,
				// and with 2 or more the list screen opens with count.
				if (this.owner.activity.bookResults.size() == 0) {
					
					return;
				}
				else if (this.owner.activity.bookResults.size() == 1) {
				
					this.owner.activity.startupView.post(
							new OpenBookInfoRunnable(this));
				}	
				else {
				
					this.owner.activity.startupView.post(
							new OpenBookListFromKitabSearchRunnable(this, count));
				}				
			}
			else {
			
				this.owner.activity.startupView.post(
						new DismissAndShowErrorRunnable(this));
			}
		}
		catch (UnknownHostException e) {
		
			System.out.println("CUnknownHostException");
			this.owner.activity.startupView.post(
					new EnableAndShowNetworkErrorRunnable(this));								
		}
		catch (SoapFault e) {
		
			System.out.println("soap fault");
			this.owner.activity.startupView.post(
					new EnableAndShowSoapErrorRunnable(this));
			e.printStackTrace();
		}
		catch (XmlPullParserException e) {
		
			System.out.println("Parser error");
			this.owner.activity.startupView.post(
					new EnableAndShowDialogTwoRunnable(this));
			e.printStackTrace();
		}
		catch (IOException e) {
			
			System.out.println("IOException");
			this.owner.activity.startupView.post(
					new EnableAndShowIoErrorRunnable(this));
			e.printStackTrace();
		}
	}
}
