/*
 * Runnable that turns holder.button back on and then asks holder.owner.activity to show dialog 2.
 */
package com.welverix.kuwaitbf;

class EnableSearchAndShowErrorDialog implements Runnable {
	final SearchBooksTask holder;

	EnableSearchAndShowErrorDialog(SearchBooksTask holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.button.setEnabled(true);
		holder.owner.activity.showDialog(2);
	}
}
