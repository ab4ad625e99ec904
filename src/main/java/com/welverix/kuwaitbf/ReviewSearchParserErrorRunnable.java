/*
 * Runs on the UI thread for the review screen reached through SearchTask's listener. The button is
 * enabled before the dialog so that the user can search again once it closes.
 */
package com.welverix.kuwaitbf;

/**
 * Same effect as EnableButtonRunnable: re-enables the search button, then shows dialog 2.
 */
class ReviewSearchParserErrorRunnable implements Runnable {
    final SearchTask owner;

    ReviewSearchParserErrorRunnable(SearchTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.listener.review.searchButton.setEnabled(true);
        this.owner.listener.review.showDialog(2);
    }
}
