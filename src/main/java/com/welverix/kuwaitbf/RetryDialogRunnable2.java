package com.welverix.kuwaitbf;

/**
 * Same effect as EnableButtonRunnable: re-enables the search button, then shows dialog 2.
 */
class RetryDialogRunnable2 implements Runnable {
    final SuggestionsActivityHolder owner;

    RetryDialogRunnable2(SuggestionsActivityHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.holder.activity.searchButton.setEnabled(true);
        this.owner.holder.activity.showDialog(2);
    }
}
