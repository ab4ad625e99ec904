/*
 * Runs a BookSearcher query off the UI thread for SearchEditorActionListener and reports back by
 * posting Runnables to the listener's view. On "success" it stores the books in the activity's
 * searchResults and posts the loading-dialog dismissal. It then opens one book directly, or a list
 * when there are several. Any other message, and each caught exception, posts its own task that
 * re-enables the search button and shows a dialog.
 */
package com.welverix.kuwaitbf;

import velmevel.remote.BookSearcher;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.net.UnknownHostException;

class EditorSuggestionsSearchTask implements Runnable {
	final SearchEditorActionListener owner;
	final BookSearcher request;
	final String query;

	EditorSuggestionsSearchTask(SearchEditorActionListener owner,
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
				owner.activity.searchResults = request.getBooks();
				final int totalCount = request.getTotalCount();
				// Posted before the result task, so the UI queue closes the loading dialog first;
				// the zero-result return below still gets this dismissal.
				owner.view.post(new DismissLoadingDialogIfShowing(
						this));
				if (owner.activity.searchResults.size() == 0) {
					return;
				} else if (owner.activity.searchResults.size() == 1) {
					owner.view.post(new OpenBookInfoReviewFromList(this));
				} else {
					owner.view.post(new ShowBookListSuggestionsTask(
							this, totalCount));
				}
			} else {
				owner.view.post(new EditorSuggestionsErrorTask(this));
			}
		} catch (UnknownHostException e) {
			// UnknownHostException is an IOException, so this catch must stay ahead of the
			// IOException one or that branch would take it.
			System.out.println("CUnknownHostException");
			owner.view.post(new EditorUnknownHostTask(this));
			return;
		} catch (SoapFault e) {
			System.out.println("soap fault");
			owner.view.post(new EditorSoapFaultTask(this));
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			System.out.println("Parser error");
			owner.view.post(new EditorParserErrorTask(this));
			e.printStackTrace();
		} catch (IOException e) {
			System.out.println("IOException");
			owner.view.post(new EditorIoErrorTask(this));
			e.printStackTrace();
		}
	}
}
