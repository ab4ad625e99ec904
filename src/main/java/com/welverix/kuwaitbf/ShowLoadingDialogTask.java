/*
 * Reaches the activity only through the KitabSearchActionListener it holds, so it can be created
 * on any thread.
 */
package com.welverix.kuwaitbf;

/**
 * Posted so that loading dialog 3 opens on the UI thread, not on the worker.
 */
class ShowLoadingDialogTask implements Runnable {
	final KitabSearchActionListener holder;

	ShowLoadingDialogTask(KitabSearchActionListener holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.activity.showDialog(3);
	}
}
