/*
 * Runnable that re-enables the task's own button, then shows dialog 2 on holder.owner.activity.
 */
package com.welverix.kuwaitbf;

class EnableButtonAndShowErrorDialog implements Runnable {
	final SearchBooksTask holder;

	EnableButtonAndShowErrorDialog(SearchBooksTask holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.button.setEnabled(true);
		holder.owner.activity.showDialog(2);
	}
}
