/*
 * Re-enables the review screen's search button and dismisses dialog 3 only while the loading
 * dialog is showing. It then always shows dialog 7.
 */
package com.welverix.kuwaitbf;

class ShowDialogSevenRunnable implements Runnable {
    final SearchSuggestionTask task;

    ShowDialogSevenRunnable(SearchSuggestionTask searchsuggestiontask) {
        this.task = searchsuggestiontask;
    }

    public void run() {
        this.task.owner.review.searchButton.setEnabled(true);
        if (this.task.owner.review.loadingDialog.isShowing()) {
            this.task.owner.review.dismissDialog(3);
        }
        this.task.owner.review.showDialog(7);
    }
}
