/*
 * Runnable that re-enables searchButton, dismisses dialog 3 if loadingDialog is showing, then
 * shows dialog 4 on holder.owner.activity.
 */
package com.welverix.kuwaitbf;

class ShowNoRecordsDialog implements Runnable {
	final SearchBooksTask holder;

	ShowNoRecordsDialog(SearchBooksTask holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.owner.activity.searchButton.setEnabled(true);
		if (holder.owner.activity.loadingDialog.isShowing()) {
			holder.owner.activity.dismissDialog(3);
		}
		// Runs after the loading dialog is closed, so dialog 4 is not shown beneath it.
		holder.owner.activity.showDialog(4);
	}
}
