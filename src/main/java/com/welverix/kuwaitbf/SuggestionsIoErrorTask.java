/*
 * Shows dialog 2 after an I/O error in SuggestionsSearchTask.
 */
package com.welverix.kuwaitbf;

class SuggestionsIoErrorTask implements Runnable {
	final SuggestionsSearchTask task;

	SuggestionsIoErrorTask(SuggestionsSearchTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.owner.activity.showDialog(2);
	}
}
