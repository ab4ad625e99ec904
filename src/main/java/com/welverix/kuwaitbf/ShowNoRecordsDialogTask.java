package com.welverix.kuwaitbf;

/**
 * Runs after a search that found nothing.
 */
class ShowNoRecordsDialogTask implements Runnable {

	@Override
	public void run() {
		task.clickListener.activity.searchButton.setEnabled(true);
		// Search is re-enabled first. dismissDialog(3) runs only while loadingDialog is showing,
		// then dialog 4 is shown.
		if (task.clickListener.activity.loadingDialog.isShowing()) {
			task.clickListener.activity.dismissDialog(3);
		}
		task.clickListener.activity.showDialog(4);
	}

	final SuggestionSearchTask2 task;
	
	ShowNoRecordsDialogTask(SuggestionSearchTask2 task) {
		this.task = task;
	}
}
