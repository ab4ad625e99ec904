package com.welverix.kuwaitbf;

/**
 * Closes listOfBooksActivity's loading dialog 3, but only while it is showing.
 */
class DismissLoadingDialogIfShowing implements Runnable {
	final EditorSuggestionsSearchTask holder;

	DismissLoadingDialogIfShowing(EditorSuggestionsSearchTask holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		if (holder.owner.activity.loadingDialog.isShowing()) {
			holder.owner.activity.dismissDialog(3);
		}
	}
}
