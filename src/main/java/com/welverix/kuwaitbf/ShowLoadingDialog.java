/*
 * Runnable that asks the search button listener's activity to show dialog 3.
 */
package com.welverix.kuwaitbf;

class ShowLoadingDialog implements Runnable {
	final KitabSearchButtonClickListener holder;

	ShowLoadingDialog(KitabSearchButtonClickListener holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.activity.showDialog(3);
	}
}
