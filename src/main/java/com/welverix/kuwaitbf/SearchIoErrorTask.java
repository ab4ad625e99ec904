/*
 * After a SearchBooksTask I/O error, re-enables its button and shows dialog 2 on the UI thread.
 */
package com.welverix.kuwaitbf;

class SearchIoErrorTask implements Runnable {
	final SearchBooksTask task;

	SearchIoErrorTask(SearchBooksTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.button.setEnabled(true);
		task.owner.activity.showDialog(2);
	}

}
