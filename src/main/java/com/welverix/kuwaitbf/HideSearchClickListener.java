/*
 * A click handler that collapses the search-type and suggestions lists on the list-of-books screen
 * and closes the soft keyboard.
 */
package com.welverix.kuwaitbf;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideSearchClickListener implements View.OnClickListener {
    final listOfBooksActivity activity;

    HideSearchClickListener(listOfBooksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only these two lists are hidden here, with no publishers list.
        this.activity.searchTypeList.setVisibility(View.GONE);
        // Only visibility changes here, and the lists keep their adapters, so showing them again
        // brings back the same contents.
        this.activity.suggestionsList.setVisibility(View.GONE);
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.searchField.getWindowToken(), 0);
    }
}
