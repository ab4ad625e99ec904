/*
 * Performs a publisher search for PublisherItemClickListener on a worker thread and turns the
 * outcome into exactly one screen change. A "success" message stores the books on the iKitab
 * activity, dismisses the indicator, and opens the details or the list depending on how many books
 * came back. Any other message shows the no-records dialog. Each exception type maps to its own
 * posted runnable. The only shared state is the activity's bookResults, written here on the worker
 * thread.
 */
package com.welverix.kuwaitbf;

import java.io.IOException;
import java.net.UnknownHostException;

import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParserException;

import velmevel.remote.BookSearcher;

/**
 * Runs the search on a worker thread. Every UI change is posted to startupView so that it runs on
 * the UI thread.
 */
class PublisherSearchTask implements Runnable {
	final PublisherItemClickListener clickListener;
	final BookSearcher request;
	final String query;

	PublisherSearchTask(PublisherItemClickListener clickListener, BookSearcher request, String searchedTerm) {
		this.clickListener = clickListener;
		this.request = request;
		this.query = searchedTerm;
	}

	@Override
	public void run() {
		// UnknownHostException and SoapFault are both IOException subclasses, so their catches
		// must stay above the IOException catch.
		try {
			// The network round trip happens here, and the type of any exception it throws selects
			// the runnable posted below.
			request.search();
			String responseMessage = request.getMessage();

			System.out.println("getBooksFromSearchWebServiceInterface responseMessage: " + responseMessage);

			// The comparison is exact and case-sensitive. A message of "Success" or "" takes the
			// no-records branch.
			if (responseMessage.equals("success")) {
				System.out.println("successfully got suggestions");
				// bookResults is set here, before the posts below read it on the UI thread.
				clickListener.kitab.bookResults = request.getBooks();
				// Read on the worker thread and passed to OpenBookListTask only on the
				// several-books path.
				int total = request.getTotalCount();

				// Posted first so the indicator is dismissed before any result screen opens. Posts
				// to one view run in order.
				clickListener.kitab.startupView.post(new DismissPublisherSearchIndicatorRunnable(this));

				// Zero hits: only the indicator is dismissed. One hit opens its details. More hits
				// open the list along with the total count.
				if (clickListener.kitab.bookResults.size() == 0) {

				} else if (clickListener.kitab.bookResults.size() == 1) {

					clickListener.kitab.startupView.post(new OpenBookInfoTask(this));
				} else {

					clickListener.kitab.startupView.post(new OpenBookListTask(this, total));
				}
			} else {
				clickListener.kitab.startupView.post(new ShowNoRecordsDialogTask(this));
			}
		} catch (UnknownHostException e) {
			System.out.println("CUnknownHostException");
			clickListener.kitab.startupView.post(new ShowConnectionFailedTask(this));
		} catch (SoapFault e) {
			System.out.println("soap fault");
			clickListener.kitab.startupView.post(new PublisherSearchSoapFaultRunnable(this));
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			System.out.println("Parser error");
			clickListener.kitab.startupView.post(new ShowParserErrorDialog(this));
			e.printStackTrace();
		} catch (IOException e) {
			System.out.println("IOException");
			clickListener.kitab.startupView.post(new ShowNetworkErrorDialog(this));
			e.printStackTrace();
		}
	}
}
