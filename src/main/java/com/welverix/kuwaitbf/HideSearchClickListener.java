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
    public void onClick(View arg0) {
        // 8 is View.GONE. Only these two lists are hidden here, with no publishers list.
        this.activity.searchTypeList.setVisibility(8);
        this.activity.suggestionsList.setVisibility(8);
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.searchField.getWindowToken(), 0);
    }
}
