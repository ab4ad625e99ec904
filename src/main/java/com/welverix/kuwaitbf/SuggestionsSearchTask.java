/*
 * Runs a BookSearcher query off the UI thread for BookItemClickListener and posts the outcome to
 * the activity's startupView. On "success" it keeps the books in bookResults and posts the
 * activity-indicator dismissal. It then opens one book directly, or a list when there are several;
 * with no books it stops after the dismissal. A non-success message, and each caught exception,
 * posts its own error task.
 */
package com.welverix.kuwaitbf;

import velmevel.remote.BookSearcher;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.net.UnknownHostException;

class SuggestionsSearchTask implements Runnable {
	final BookItemClickListener owner;
	final BookSearcher request;
	final String query;

	SuggestionsSearchTask(BookItemClickListener owner,
			BookSearcher request, String query) {
		this.owner = owner;
		this.request = request;
		this.query = query;
	}

	@Override
	public void run() {
		try {
			request.search();
			final String message = request.getMessage();
			System.out.println("getBooksFromSearchWebServiceInterface responseMessage: "
					+ message);
			if (message.equals("success")) {
				System.out.println("successfully got suggestions");
				owner.activity.bookResults = request.getBooks();
				final int totalCount = request.getTotalCount();
				// Posted first, so the indicator closes before any screen opens, since the UI
				// queue runs posts in order.
				owner.activity.startupView.post(new DismissActivityIndicator(
						this));
				if (owner.activity.bookResults.size() == 0) {
					return;
				} else if (owner.activity.bookResults.size() == 1) {
					owner.activity.startupView.post(new OpenBookInfoReviewFromSearch(this));
				} else {
					owner.activity.startupView.post(new ShowBookListTask(
							this, totalCount));
				}
			} else {
				owner.activity.startupView.post(new ShowSuggestionsErrorTask(this));
			}
		} catch (UnknownHostException e) {
			// This catch stays ahead of the IOException one because UnknownHostException is its
			// subclass.
			System.out.println("CUnknownHostException");
			owner.activity.startupView.post(new ShowUnknownHostDialogTask(this));
			return;
		} catch (SoapFault e2) {
			System.out.println("soap fault");
			owner.activity.startupView.post(new SuggestionsSoapFaultTask(this));
			e2.printStackTrace();
		} catch (XmlPullParserException e3) {
			System.out.println("Parser error");
			owner.activity.startupView.post(new SuggestionsParserErrorTask(this));
			e3.printStackTrace();
		} catch (IOException e4) {
			System.out.println("IOException");
			owner.activity.startupView.post(new SuggestionsIoErrorTask(this));
			e4.printStackTrace();
		}
	}
}
