/*
 * Lets code holding a SearchButtonClickListener queue dialog 3 on that listener's review screen,
 * so the dialog opens on the UI thread.
 */
package com.welverix.kuwaitbf;

class ShowDialogThreeFromReviewButtonRunnable implements Runnable {
    final SearchButtonClickListener listener;

    ShowDialogThreeFromReviewButtonRunnable(SearchButtonClickListener searchbuttonclicklistener) {
        this.listener = searchbuttonclicklistener;
    }

    public void run() {
        // Shows dialog 3 on the review screen held by the listener.
        this.listener.review.showDialog(3);
    }
}
