/*
 * Follow-up for a SearchTask that re-enables the review's search button and closes loading dialog
 * 3, but only if it is showing.
 */
package com.welverix.kuwaitbf;

class DismissProgressDialogTask implements Runnable {
	final SearchTask task;

	DismissProgressDialogTask(SearchTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.listener.review.searchButton.setEnabled(true);
		if (task.listener.review.loadingDialog.isShowing()) {
			task.listener.review.dismissDialog(3);
		}

	}
}
