package com.welverix.kuwaitbf;

/**
 * Enables the search button again and closes listOfBooksActivity's loading dialog 3, but only
 * while it is showing.
 */
class DismissLoadingDialogIfShowing implements Runnable {
	final EditorSuggestionsSearchTask holder;

	DismissLoadingDialogIfShowing(EditorSuggestionsSearchTask holder) {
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
