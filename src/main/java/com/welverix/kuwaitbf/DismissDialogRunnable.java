/*
 * Re-enables the review screen's search button and dismisses dialog 3, but only while the loading
 * dialog is showing.
 */
package com.welverix.kuwaitbf;

class DismissDialogRunnable implements Runnable {
	final SearchSuggestionTask task;

	DismissDialogRunnable(SearchSuggestionTask searchsuggestiontask) {
		this.task = searchsuggestiontask;
	}

	public void run() {
		this.task.owner.review.searchButton.setEnabled(true);
		if (this.task.owner.review.loadingDialog.isShowing()) {
			this.task.owner.review.dismissDialog(3);
		}
	}
}
