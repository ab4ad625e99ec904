/*
 * Runnable that re-enables the search button, closes the loading dialog if it is showing, then
 * shows dialog 4.
 */
package com.welverix.kuwaitbf;

class ShowNoRecordsDialogTask implements Runnable {

	@Override
	public void run() {
		task.clickListener.kitab.searchButton.setEnabled(true);
		// Dialog 3 must have been created first, because loadingDialog stays null until then.
		if (task.clickListener.kitab.loadingDialog.isShowing()) {
			task.clickListener.kitab.dismissDialog(3);
		}
		task.clickListener.kitab.showDialog(4);
	}

	final PublisherSearchTask task;
	
	ShowNoRecordsDialogTask(PublisherSearchTask task) {
		this.task = task;
	}
}
