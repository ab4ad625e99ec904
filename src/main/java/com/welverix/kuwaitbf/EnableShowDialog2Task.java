/*
 * Follow-up for a SearchTask that re-enables the review's search button and shows dialog 2.
 */
package com.welverix.kuwaitbf;

class EnableShowDialog2Task implements Runnable {
	final SearchTask task;

	EnableShowDialog2Task(SearchTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.listener.review.searchButton.setEnabled(true);
		task.listener.review.showDialog(2);
	}

}
