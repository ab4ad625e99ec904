/*
 * Re-enables the search button and dismisses dialog 3 only while the loading dialog is showing.
 */
package com.welverix.kuwaitbf;

class EnableDismissShowRunnable implements Runnable {
    final SuggestionFetcher fetcher;

    EnableDismissShowRunnable(SuggestionFetcher suggestionfetcher) {
        this.fetcher = suggestionfetcher;
    }

    public void run() {
        this.fetcher.owner.activity.searchButton.setEnabled(true);
        if (this.fetcher.owner.activity.loadingDialog.isShowing()) {
            this.fetcher.owner.activity.dismissDialog(3);
        }
        // Dialog 4 is shown whether or not the dismissal above happened.
        this.fetcher.owner.activity.showDialog(4);
    }
}
