/*
 * Runs a BookSearcher query off the UI thread for KitabSearchButtonClickListener and posts the
 * outcome to the activity's startupView. On "success" it keeps the books in bookResults and posts
 * the loading-dialog dismissal. It then opens one book directly, or a list when there are several.
 * Each caught exception posts a task that re-enables the stored button and shows an error dialog.
 */
package com.welverix.kuwaitbf;

import android.widget.Button;

import velmevel.remote.BookSearcher;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.net.UnknownHostException;

class SearchBooksTask implements Runnable {
	final KitabSearchButtonClickListener owner;
	final BookSearcher request;
	final String query;
	/**
	 * Kept so the error tasks can re-enable the button that started the search.
	 */
	final Button button;

	SearchBooksTask(KitabSearchButtonClickListener owner,
			BookSearcher request, String query, Button button) {
		this.owner = owner;
		this.request = request;
		this.query = query;
		this.button = button;
	}

	@Override
	public void run() {
		try {
			request.search();
			final String message = request.getMessage();
			System.out.println("getBooksFromSearchWebServiceInterface responseMessage: " + message);
			// Any message other than "success" is sent to ShowNoRecordsDialog.
			if (message.equals("success")) {
				System.out.println("successfully got suggestions");
				owner.activity.bookResults = request.getBooks();
				final int totalCount = request.getTotalCount();
				// Queued before the open task, so the dialog is gone first; with zero books only
				// this dismissal runs.
				owner.activity.startupView.post(new DismissLoadingDialogAndEnable(this));
				
				if (owner.activity.bookResults.size() == 0) {
					return;
				}
				if (owner.activity.bookResults.size() == 1) {
					owner.activity.startupView.post(new OpenBookInfoReview(this));	
				} else {
					owner.activity.startupView.post(new OpenListOfBooks(this, totalCount));
				}
			} else {
				owner.activity.startupView.post(new ShowNoRecordsDialog(this));
			}
		} catch (UnknownHostException e) {
			// Must stay ahead of the IOException catch, which would otherwise take this subclass.
			System.out.println("CUnknownHostException");
			owner.activity.startupView.post(new EnableButtonAndShowErrorDialog(this));
			return;
		} catch (SoapFault e2) {
			System.out.println("soap fault");
			owner.activity.startupView.post(new EnableSearchAndShowErrorDialog(this));
			e2.printStackTrace();
		} catch (XmlPullParserException e3) {
			System.out.println("Parser error");
			owner.activity.startupView.post(new EnableSearchShowDialog2Task(this));
			e3.printStackTrace();
		} catch (IOException e4) {
			System.out.println("IOException");
			owner.activity.startupView.post(new SearchIoErrorTask(this));
			e4.printStackTrace();
		}
	}
}
