/*
 * Runs the search built by SearchButtonClickListener off the UI thread and sends every outcome
 * back through startupLayout.post. A "success" reply stores the books in review.suggestionBooks,
 * dismisses the progress dialog, and then opens either one book or a list, depending on how many
 * books came back. Any other reply posts ShowDialogSevenRunnable, and each caught exception posts
 * EnableShowDialogTwoRunnable.
 */
package com.welverix.kuwaitbf;

import android.widget.Button;

import velmevel.remote.BookSearcher;

import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.net.UnknownHostException;

class SearchSuggestionTask
implements Runnable {

	final SearchButtonClickListener owner;
	final BookSearcher request;
	final String query;
	final Button button;
	
	SearchSuggestionTask(final SearchButtonClickListener owner,
						 final BookSearcher request,
						 final String query,
						 final Button button) {
	
		super();
		this.owner = owner;
		this.request = request;
		this.query = query;
		this.button = button;
	}
	
	public void run() {
						
		try {
		
			this.request.search();		
			String responseMessage = this.request.getMessage();
			System.out.println("getBooksFromSearchWebServiceInterface "
							   + "responseMessage: "
							   + responseMessage);

			// The comparison is exact and case-sensitive, so any other message is reported through
			// ShowDialogSevenRunnable.
			if (responseMessage.equals("success")) {

				System.out.println("successfully got suggestions");
				// Written before any post, so the UI runnables see the new list when they run.
				this.owner.review.suggestionBooks = this.request.getBooks();
				final int count = request.getTotalCount();
			
				// Posted ahead of the result runnable; the UI queue runs posts in order, so the
				// dialog closes before the next screen opens.
				this.owner.review.startupLayout.post(
						new DismissDialogRunnable(this));
			
				// With zero books the task stops here, having only dismissed the dialog. One book
				// opens a review directly, and two or more open the list with the server's total
				// count.
				if (this.owner.review.suggestionBooks.size() == 0) {
				
					return;
				}
				else if (this.owner.review.suggestionBooks.size() == 1) {
			
					this.owner.review.startupLayout.post(
							new OpenReviewFromReviewButtonRunnable(this));
				}
				else {
			
					this.owner.review.startupLayout.post(
							new OpenBookListFromReviewButtonRunnable(this, count));				
				}
			}
			else {
			
				this.owner.review.startupLayout.post(
						new ShowDialogSevenRunnable(this));
			}
		}
		catch (UnknownHostException e) {
		
			System.out.println("CUnknownHostException");
			this.owner.review.startupLayout.post(
					new EnableShowDialogTwoRunnable(this));								
		}
		catch (SoapFault e) {
		
			System.out.println("soap fault");
			this.owner.review.startupLayout.post(
					new EnableShowDialogTwoRunnable(this));
			e.printStackTrace();
		}
		catch (XmlPullParserException e) {
		
			System.out.println("Parser error");
			this.owner.review.startupLayout.post(
					new EnableShowDialogTwoRunnable(this));
			e.printStackTrace();
		}
		catch (IOException e) {
			
			System.out.println("IOException");
			this.owner.review.startupLayout.post(
					new EnableShowDialogTwoRunnable(this));
			e.printStackTrace();
		}
	}
}
