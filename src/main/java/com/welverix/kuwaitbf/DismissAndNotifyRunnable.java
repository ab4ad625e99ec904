/*
 * Appends the fetcher's request books to the owner's resultList and dismisses dialog 3 only while
 * the loading dialog is showing. It then tells bookAdapter that the data changed.
 */
package com.welverix.kuwaitbf;

class DismissAndNotifyRunnable implements Runnable {
    final SuggestionFetcher fetcher;

    DismissAndNotifyRunnable(SuggestionFetcher suggestionfetcher) {
        this.fetcher = suggestionfetcher;
    }

    public void run() {
        this.fetcher.owner.resultList.addAll(this.fetcher.request.getBooks());
        if (this.fetcher.owner.activity.loadingDialog.isShowing()) {
            this.fetcher.owner.activity.dismissDialog(3);
        }
        this.fetcher.owner.activity.bookAdapter.notifyDataSetChanged();
    }
}
