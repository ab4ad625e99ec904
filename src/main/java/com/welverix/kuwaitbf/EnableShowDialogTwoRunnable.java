/*
 * Re-enables the task's own button, then shows dialog 2 on the owner's review activity.
 */
package com.welverix.kuwaitbf;

class EnableShowDialogTwoRunnable implements Runnable {
	final SearchSuggestionTask task;

	EnableShowDialogTwoRunnable(SearchSuggestionTask searchsuggestiontask) {
		this.task = searchsuggestiontask;
	}

	public void run() {
		this.task.button.setEnabled(true);
		this.task.owner.review.showDialog(2);
	}
}
