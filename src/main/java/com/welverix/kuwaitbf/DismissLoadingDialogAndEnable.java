/*
 * Runnable that re-enables holder.owner.activity's searchButton, then dismisses dialog 3 there
 * only if loadingDialog is currently showing.
 */
package com.welverix.kuwaitbf;

class DismissLoadingDialogAndEnable implements Runnable {
	final SearchBooksTask holder;

	DismissLoadingDialogAndEnable(SearchBooksTask holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.owner.activity.searchButton.setEnabled(true);
		if (holder.owner.activity.loadingDialog.isShowing()) {
			holder.owner.activity.dismissDialog(3);
		}
	}
}
