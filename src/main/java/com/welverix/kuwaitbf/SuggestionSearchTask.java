/*
 * Runs one book search for the suggestion click handler and reports the outcome back to the UI
 * only as runnables posted to parent.view, which View.post runs on the UI thread. On the message
 * success it stores the books in parent.review.suggestionBooks and posts the indicator dismissal.
 * It then posts either the single-book runnable or the list runnable, chosen by the number of
 * books. Any other message posts DismissAndShowDialogSevenRunnable. Each of the four caught
 * exception types posts its own dialog runnable.
 */
package com.welverix.kuwaitbf;

import velmevel.remote.BookSearcher;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.net.UnknownHostException;

/**
 * Runs off the UI thread. Every UI change is posted to parent.view.
 */
class SuggestionSearchTask implements Runnable {
	final SuggestionItemClickListener parent;
	/**
	 * The searcher is used as given: run calls search once and only then reads its message, books
	 * and total count.
	 */
	final BookSearcher request;
	final String query;

	SuggestionSearchTask(SuggestionItemClickListener parent, BookSearcher request, String query) {
		this.parent = parent;
		this.request = request;
		this.query = query;
	}

	public void run() {
		
		// Get the response message from the request.
		try {
			// If search throws, none of the getters below run and no books are stored.
			this.request.search();
			final String responseMessage = this.request.getMessage();
			// if the query returned at least one result, show it
			// to the user.
			System.out.println("getBooksFromSearchWebServiceInterface responseMessage: " + responseMessage);
			if (responseMessage.equals("success")) {
				System.out.println("successfully got suggestions");
				this.parent.review.suggestionBooks = this.request.getBooks();
				int totalCount = this.request.getTotalCount();
				
				// This is posted before either open runnable, and posts to one view run in the
				// order they were made, so the dismissal runs first.
				this.parent.view
				.post(new DismissIndicatorRunnable(this));

				// shows the widget to
				// the user.
				if ((this.parent.review.suggestionBooks.size() == 0)) {
					// With zero books nothing more is posted, so the indicator is dismissed and
					// the screen stays as it was.
					return;
				} else if (this.parent.review.suggestionBooks.size() == 1) {
					this.parent.view.post(new OpenBookInfoFromReviewSuggestionRunnable(this));
				} else {
					this.parent.view.post(new OpenBookListFromReviewSuggestionRunnable(this, totalCount));
				}
			} else {
				// Any message other than the exact text success takes this path, and this runnable
				// replaces the plain dismissal above.
				this.parent.view
						.post(new DismissAndShowDialogSevenRunnable(this));
			}
		} catch (UnknownHostException e) {
			// UnknownHostException is a subclass of IOException, so this clause must stay above
			// the IOException one; Java rejects a subclass catch placed after its superclass.
			System.out.println("CUnknownHostException");
			this.parent.view.post(new ShowSuggestUnknownHostDialog(this));
		} catch (SoapFault e) {
			System.out.println("soap fault");
			this.parent.view.post(new ShowSuggestSoapFaultDialog(this));
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			System.out.println("Parser error");
			this.parent.view.post(new ShowSuggestParserErrorDialog(this));
			e.printStackTrace();
		} catch (IOException e) {
			System.out.println("IOException");
			this.parent.view.post(new ShowSuggestIoErrorDialog(this));
			e.printStackTrace();
		}
	}
}
