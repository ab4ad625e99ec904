package com.welverix.kuwaitbf;

class DismissAndNotifyRunnable implements Runnable {
    final SuggestionFetcher fetcher;

    DismissAndNotifyRunnable(SuggestionFetcher suggestionfetcher) {
        this.fetcher = suggestionfetcher;
    }

    public void run() {
        if (this.fetcher.listener.activity.loadingDialog.isShowing()) {
            this.fetcher.listener.activity.dismissDialog(3);
        }
        // The adapter is notified even when no dialog was showing, so the list always refreshes.
        this.fetcher.listener.activity.bookAdapter.notifyDataSetChanged();
    }
}
