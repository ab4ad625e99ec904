package com.welverix.kuwaitbf;

class DismissDialogRunnable implements Runnable {
	final SearchSuggestionTask task;

	DismissDialogRunnable(SearchSuggestionTask searchsuggestiontask) {
		this.task = searchsuggestiontask;
	}

	public void run() {
		// Dismisses dialog 3 only while loadingDialog is showing, so a repeated post does nothing.
		if (this.task.owner.review.loadingDialog.isShowing()) {
			this.task.owner.review.dismissDialog(3);
		}
	}
}
