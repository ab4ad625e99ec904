/*
 * Handles the keyboard's search action on the list-of-books screen. It hides the suggestions and
 * the keyboard, then branches three ways. An empty query shows dialog 1. With no network it shows
 * dialog 2. Otherwise it disables the search button, posts a progress dialog and starts a page-1
 * search on a background thread.
 */
package com.welverix.kuwaitbf;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import velmevel.remote.BookSearcher;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final View view;
    final listOfBooksActivity activity;

    SearchEditorActionListener(listOfBooksActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Other actions do nothing but are still reported as handled, because true is always
        // returned.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String searchString = this.activity.searchField.getText().toString();
            this.activity.suggestionsList.setVisibility(View.GONE);
            ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.searchField.getWindowToken(), 0);
            if (searchString.equalsIgnoreCase("")) {
                this.activity.showDialog(1);
            } else if (((iKitabApp) this.activity.getApplication()).isNetworkAvailable()) {
                // The button is disabled before the thread starts, which blocks a second search
                // from being started by the button while this one runs.
                this.activity.searchButton.setEnabled(false);
                ((iKitabApp) this.activity.getApplication()).getBaseUrl();
                this.activity.isFullSearch = false;
                // The type "p" is sent unchanged, and any other type gets "1" appended, so "t"
                // would become "t1".
                String searchParam = this.activity.searchType.equals("p") ? this.activity.searchType : this.activity.searchType + "1";
                BookSearcher bSearcher = new BookSearcher(searchString, 1, searchParam, ((iKitabApp) this.activity.getApplication()).getExhibitionCode());
                // The progress dialog is queued on the view's UI thread, while the search thread
                // starts right away.
                this.view.post(new ShowProgressDialog(this));
                // The task gets the raw typed text, which is separate from the modified search
                // parameter.
                new Thread(new EditorSuggestionsSearchTask(this, bSearcher, searchString)).start();
            } else {
                this.activity.showDialog(2);
            }
        }
        return true;
    }
}
