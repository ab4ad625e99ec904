/*
 * Follow-up for a SearchTask: re-enables search, dismisses loading dialog 3 if it is showing, then
 * shows dialog 7.
 */
package com.welverix.kuwaitbf;

class EnableShowDialog7Task implements Runnable {
	final SearchTask task;

	EnableShowDialog7Task(SearchTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.listener.review.searchButton.setEnabled(true);
		if (task.listener.review.loadingDialog.isShowing()) {
			task.listener.review.dismissDialog(3);
		}
		task.listener.review.showDialog(7);
	}
}
