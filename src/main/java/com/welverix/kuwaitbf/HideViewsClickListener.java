package com.welverix.kuwaitbf;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideViewsClickListener implements View.OnClickListener {
    final iKitab activity;

    HideViewsClickListener(iKitab activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 8 is View.GONE, so all three lists stop taking layout space. The keyboard is closed as
        // well.
        this.activity.searchTypeList.setVisibility(8);
        this.activity.suggestionsList.setVisibility(8);
        this.activity.publishersList.setVisibility(8);
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.searchField.getWindowToken(), 0);
    }
}
