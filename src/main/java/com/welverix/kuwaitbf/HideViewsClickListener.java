/*
 * A click handler for the main search screen that dismisses its three pop-up lists and the
 * keyboard together, so a single tap outside clears every overlay.
 */
package com.welverix.kuwaitbf;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideViewsClickListener implements View.OnClickListener {
    /**
     * The activity is held so that its list fields and input-method service can be reached when
     * the click happens.
     */
    final iKitab activity;

    HideViewsClickListener(iKitab activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All three lists stop taking layout space, and the keyboard is closed as well.
        this.activity.searchTypeList.setVisibility(View.GONE);
        this.activity.suggestionsList.setVisibility(View.GONE);
        this.activity.publishersList.setVisibility(View.GONE);
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.searchField.getWindowToken(), 0);
    }
}
