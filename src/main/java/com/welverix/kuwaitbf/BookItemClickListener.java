package com.welverix.kuwaitbf;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import velmevel.remote.BookSearcher;

class BookItemClickListener implements AdapterView.OnItemClickListener {
    final iKitab activity;

    BookItemClickListener(iKitab activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes activity.titleSuggestions directly, so the list must show that list in
        // the same order.
        String content = this.activity.titleSuggestions.get(position);

        System.out.println("# content  " + content);
        String searchString = content;
        // Without a network, only the error dialog is posted and no search thread starts.
        if (((iKitabApp) activity.getApplication()).isNetworkAvailable()) {
            this.activity.startupView.post(new ShowActivityNavigator(this));
            System.out.println("should dismiss keyboard");
            ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.searchField.getWindowToken(), 0);
            // The search runs off the UI thread, always from page 1, with the current search type
            // and exhibition code.
            new Thread(new SuggestionsSearchTask(this, new BookSearcher(searchString, 1, this.activity.searchType, ((iKitabApp) this.activity.getApplication()).getExhibitionCode()), searchString)).start();
            return;
        }
        this.activity.startupView.post(new ShowSearchErrorDialog(this));
    }
}
