package com.welverix.kuwaitbf;

class EnableShowDialog7Task implements Runnable {
	final SearchTask task;

	EnableShowDialog7Task(SearchTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.listener.activity.searchButton.setEnabled(true);
		// Guarded, because dismissDialog throws if dialog 3 was never shown.
		if (task.listener.activity.loadingDialog.isShowing()) {
			task.listener.activity.dismissDialog(3);
		}
		task.listener.activity.showDialog(7);
	}
}
