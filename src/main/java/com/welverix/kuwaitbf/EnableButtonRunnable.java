/*
 * Re-enables the search button and shows dialog 2 on the activity reached through the owning
 * search task's listener.
 */
package com.welverix.kuwaitbf;

class EnableButtonRunnable implements Runnable {
    final SearchTask owner;

    EnableButtonRunnable(SearchTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.listener.review.searchButton.setEnabled(true);
        this.owner.listener.review.showDialog(2);
    }
}
