/*
 * Runs a BookSearcher search off the main thread for a tapped suggestion and turns the outcome
 * into runnables posted to the main thread. On a "success" message it stores the books in
 * parent.activity.searchResults, dismisses the indicator, then opens one book directly or the list
 * with the server total. Any other message, and each of four exception types, posts its own error
 * runnable. Those runnables reach the activity and the query back through this task's fields.
 */
package com.welverix.kuwaitbf;

import velmevel.remote.BookSearcher;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.net.UnknownHostException;

/**
 * Runs off the UI thread. Every UI change is posted to parent.anchorView.
 */
class BookListSuggestionSearchTask implements Runnable {
	final BookListSuggestionClickListener parent;
	final BookSearcher request;
	final String query;

	BookListSuggestionSearchTask(BookListSuggestionClickListener parent, BookSearcher request, String query) {
		this.parent = parent;
		this.request = request;
		this.query = query;
	}

	public void run() {
		
		// Get the response message from the request.
		try {
			// search runs first, and the message, books and total are read only after it returns
			// without throwing.
			this.request.search();
			final String responseMessage = this.request.getMessage();
			// if the query returned at least one result, show it
			// to the user.
			System.out.println("getBooksFromSearchWebServiceInterface responseMessage: " + responseMessage);
			// Only the exact, case-sensitive "success" counts as a result. Any other message shows
			// the error runnable. getMessage() must not be null here.
			if (responseMessage.equals("success")) {
				// searchResults is written on this thread before any runnable is posted, so the
				// runnables that read it on the main thread see the new list.
				System.out.println("successfully got suggestions");
				// Get the array of books from the
				// BookSearcher.
				parent.activity.searchResults = this.request.getBooks();
				
				// The server total is kept apart from searchResults because the list screen
				// receives both and derives its load_more flag from the total.
				int totalCount = this.request.getTotalCount();
				
				// The indicator is dismissed before the result count is checked, so zero results
				// still clear it.
				parent.anchorView.post(new DismissActivityIndicatorRunnable(this));
				
				// shows the widget to
				// the user.
				if ((parent.activity.searchResults.size() == 0)) {
					// With zero results nothing more is shown.
					return;
				} else if (parent.activity.searchResults.size() == 1) {
					// One result opens the book directly. More than one opens the list with the
					// total count.
					parent.anchorView.post(new OpenBookInfoFromBookListSuggestionRunnable(this));
				} else {
					parent.anchorView.post(new OpenBookListFromBookListSuggestionRunnable(this, totalCount));
				}
			} else {
				parent.anchorView
						.post(new DismissAndShowDialogFourRunnable(this));
			}
		} catch (UnknownHostException e) {
			System.out.println("CUnknownHostException");
			// UnknownHostException is a subclass of IOException, so it must be caught first; in
			// the other order the host case would fall into the general IO branch.
			parent.anchorView.post(new ShowNoticeRunnable(this));
		} catch (SoapFault e) {
			System.out.println("soap fault");
			parent.anchorView.post(new ShowDialogRunnable(this));
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			System.out.println("Parser error");
			parent.anchorView.post(new ShowBookParserErrorDialog(this));
			e.printStackTrace();
		} catch (IOException e) {
			System.out.println("IOException");
			parent.anchorView.post(new ShowBookIoErrorDialog(this));
			e.printStackTrace();
		}
	}

}
