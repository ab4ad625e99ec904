/*
 * Runs a book search and sends the outcome back to the UI by posting runnables to the listener's
 * anchorView. On a "success" message it stores the books in the activity's searchResults and posts
 * a dismiss runnable. It then opens nothing for zero results, the review for one result, or the
 * book list for several. Any other message posts LoadingDismissRunnable, and each of the four
 * caught exception types posts its own retry runnable.
 */
package com.welverix.kuwaitbf;

import android.widget.Button;

import velmevel.remote.BookSearcher;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.net.UnknownHostException;

class SuggestionTask implements Runnable {
	final BookSearcher request;
	final Button button;
	final String query;
	final SearchClickListener listener;

	SuggestionTask(SearchClickListener searchclicklistener,
			BookSearcher request, String query, Button button) {
		this.listener = searchclicklistener;
		this.request = request;
		this.query = query;
		this.button = button;
	}

	public void run() {
		try {
			this.request.search();
			String responseMessage = this.request.getMessage();
			System.out
					.println("getBooksFromSearchWebServiceInterface responseMessage: "
							+ responseMessage);
			// This flag is cleared before the status check, so it is false after success and
			// failure alike; it is left unchanged if search throws.
			this.listener.activity.isFullSearch = false;
			if (responseMessage.equals("success")) {
				System.out.println("successfully got suggestions");
				this.listener.activity.searchResults = this.request
						.getBooks();
				// The total count from the request is passed to OpenBookListRunnable together with
				// this task.
				int totalCount = this.request.getTotalCount();
				this.listener.anchorView.post(new DismissDialogThreeRunnable(
						this));
				// With zero results only the dismiss runnable is posted and no screen is opened.
				if (this.listener.activity.searchResults.size() == 0) {
					return;
				}
				// Several results open the book list, a single one opens its review
				if (this.listener.activity.searchResults.size() != 1) {
					this.listener.anchorView
							.post(new OpenBookListRunnable(this, totalCount));
					return;
				} else {
					this.listener.anchorView.post(new OpenReviewRunnable(this));
					return;
				}
			} else {
				this.listener.anchorView.post(new LoadingDismissRunnable(this));
				return;
			}
		} catch (UnknownHostException e) {
			System.out.println("CUnknownHostException");
			this.listener.anchorView.post(new RetryDialogRunnable(this));
		} catch (SoapFault e2) {
			System.out.println("soap fault");
			this.listener.anchorView.post(new RetryDialogTask(this));
			e2.printStackTrace();
		} catch (XmlPullParserException e3) {
			System.out.println("Parser error");
			this.listener.anchorView.post(new RetryDialogJob(this));
			e3.printStackTrace();
		} catch (IOException e4) {
			System.out.println("IOException");
			this.listener.anchorView.post(new RetryDialogWorker(this));
			e4.printStackTrace();
		}
	}
}
