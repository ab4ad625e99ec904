/*
 * Posted for a non-success suggestions message: re-enables search, closes loading dialog 3 if
 * showing, then shows dialog 4.
 */
package com.welverix.kuwaitbf;

class ShowSuggestionsErrorTask implements Runnable {
	final SuggestionsSearchTask task;

	ShowSuggestionsErrorTask(SuggestionsSearchTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.owner.activity.searchButton.setEnabled(true);
		if (task.owner.activity.loadingDialog.isShowing()) {
			task.owner.activity.dismissDialog(3);
		}
		task.owner.activity.showDialog(4);
	}
}
