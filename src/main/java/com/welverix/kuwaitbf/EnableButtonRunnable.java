package com.welverix.kuwaitbf;

/**
 * Re-enables the search button before showing dialog 2, so another search can start.
 */
class EnableButtonRunnable implements Runnable {
    final SuggestionsActivityHolder owner;

    EnableButtonRunnable(SuggestionsActivityHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.holder.activity.searchButton.setEnabled(true);
        this.owner.holder.activity.showDialog(2);
    }
}
