package com.welverix.kuwaitbf;

/**
 * Posted so that loading dialog 3 opens on the UI thread, not on the worker.
 */
class ShowLoadingDialog implements Runnable {
	final SearchButtonClickListener2 holder;

	ShowLoadingDialog(SearchButtonClickListener2 holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.activity.showDialog(3);
	}
}
