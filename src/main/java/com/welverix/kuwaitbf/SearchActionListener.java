package com.welverix.kuwaitbf;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import velmevel.remote.BookSearcher;

/**
 * Starts a search when the search action of the keyboard
 * is pressed in the search field.
 */

class SearchActionListener implements TextView.OnEditorActionListener {

  final bookInfoReview review;

  SearchActionListener(bookInfoReview review) {
    this.review = review;
  }

  @Override
  public boolean onEditorAction(TextView v,
                                int actionId,
                                KeyEvent event) {

    // Stays null unless a search is actually started.
    BookSearcher request = null;

    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      final String query = review
        .searchField.getText().toString();

      /**
       * we close suggestion list to keep things clean
       */
      review.suggestionList.setVisibility(View.GONE);

      // The keyboard is hidden before any dialog appears or any search starts.
      InputMethodManager imm =
        (InputMethodManager) 
          review.getSystemService(
          Context.INPUT_METHOD_SERVICE);

      imm.hideSoftInputFromWindow(
        review.searchField.getWindowToken(),
        0);

      // An empty query shows dialog 1 and no network shows dialog 2. Neither case disables the
      // button or starts a thread.
      if (query.equalsIgnoreCase("")) {

        review.showDialog(1);
      } else if (!((iKitabApp) (review.getApplication()))
        .isNetworkAvailable()) {
        review.showDialog(2);
      } else {

        // Disabled while searching. ShowDialogTwoRunnable enables it again after an IOException.
        review.searchButton.setEnabled(false);
        ((iKitabApp) (review.getApplication()))
          .getBaseUrl();
        

        /**
         * Every search type except "p" gets a "1" suffix.
         */
        String searchType = review.searchType;
        if(!searchType.equals("p")) {

        	// For example, type "a" becomes "a1", while "p" stays "p".
        	searchType = searchType + "1";

        } 

        String exhibitionCode = ((iKitabApp) review.getApplication())
          .getExhibitionCode();

        request = new BookSearcher(query, 1,
          searchType, exhibitionCode);

        /**
         * Posted to the UI thread before the search thread starts.
         */
        review.startupLayout.post(
          new ShowDialog3Task(this));

        // The search runs off the UI thread, and SearchTask posts its results back through
        // startupLayout.
        new Thread(new SearchTask(this, request, query)).start();
      }
    }
    // True is returned for every action, not only search, so the editor treats all of them as
    // handled.
    return true;
  }
}
