package com.welverix.kuwaitbf;

/**
 * Posted so that loading dialog 3 opens on the UI thread, not on the worker.
 */
class ShowLoadingDialogTask implements Runnable {
	final SearchActionListener2 holder;

	ShowLoadingDialogTask(SearchActionListener2 holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.activity.showDialog(3);
	}
}
