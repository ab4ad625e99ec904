package com.welverix.kuwaitbf;

class DismissLoadingDialogAndEnable implements Runnable {
	final SearchBooksTask holder;

	DismissLoadingDialogAndEnable(SearchBooksTask holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		// The search button is re-enabled even if the loading dialog has already closed.
		holder.owner.kitab.searchButton.setEnabled(true);
		if (holder.owner.kitab.loadingDialog.isShowing()) {
			holder.owner.kitab.dismissDialog(3);
		}
	}
}
