/*
 * Runs a book search off the UI thread and reports the outcome by posting a runnable to
 * review.startupLayout, so every view change happens on the UI thread. On a "success" message it
 * stores the books on the review, dismisses the progress dialog, then opens a book list or a
 * single book depending on how many came back. Other messages and each exception type get their
 * own runnable.
 */
package com.welverix.kuwaitbf;

import android.view.View;

import velmevel.remote.BookSearcher;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.net.UnknownHostException;

/**
 * Runs a book search and posts the handling of its result
 * to the review's layout.
 */

class SearchTask implements Runnable {

  final SearchActionListener listener;
  final BookSearcher         request;
  final String               query;

  SearchTask(SearchActionListener listener,
                   BookSearcher         request,
                   String               query) {
    this.listener = listener;
    this.request  = request;
    this.query    = query;
  }

  /**
   * searches for the book specified
   */
  @Override
  public void run() {
    // error, target and handler are set only by the SoapFault and IOException branches, which share the
    // post-and-print tail. Every other path returns before that tail.
    IOException error;
    View target;
    Runnable handler;

    // Catch order matters: UnknownHostException and SoapFault are IOException subtypes, since
    // SoapFault is assigned to an IOException below. They must precede the general IOException
    // clause to reach their own handlers.
    try {
      this.request.search();

      String message = request.getMessage();
      System.out.println("getBooksFromSearchWebServiceInterface responseMessage: " + message);

      if(message.equals("success")) {
        System.out.println("successfully got suggestions");

        // suggestionBooks is assigned before any task is posted, so the posted tasks read the
        // fresh list.
        listener.review.suggestionBooks = request.getBooks();

        final int count = request.getTotalCount();

        listener.review.startupLayout.post(
          new DismissProgressDialogTask(this));

        // With zero results only the progress dialog is dismissed. Two or more results open the
        // list with the server's total count, and exactly one opens that book directly.
        if(listener.review.suggestionBooks.size() == 0) {
          return;
        } else if(listener.review.suggestionBooks.size() != 1) {

          listener.review.startupLayout.post(
            new OpenBookListFromReviewSearchTask(this, count));
        } else {

          listener.review.startupLayout.post(
            new OpenBookInfoFromReviewSearchTask(this));
        }
      } else {

        listener.review.startupLayout.post(
          new EnableShowDialog7Task(this));
      }
      return;
    } catch (UnknownHostException e) {
      System.out.println("CUnknownHostException");
      listener.review.startupLayout.post(
        new EnableShowDialog2Task(this));
      return;
    } catch (SoapFault e) {
      error = e;
      System.out.println("soap fault");
      target = listener.review.startupLayout;
      handler = new EnableButtonRunnable(this);
    } catch (XmlPullParserException e) {
      System.out.println("Parser error");
      listener.review.startupLayout.post(
              new ReviewSearchParserErrorRunnable(this));

      e.printStackTrace();
      return;
    } catch (IOException e) {
      error = e;
      System.out.println("IOException");
      target = listener.review.startupLayout;
      handler = new ShowDialogTwoRunnable(this);
    }
    target.post(handler);
    error.printStackTrace();
  }
}
