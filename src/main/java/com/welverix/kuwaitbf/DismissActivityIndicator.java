/*
 * Runnable that prints a log line, then dismisses dialog 3 on holder.owner.activity, but only
 * while that activity's loadingDialog is showing.
 */
package com.welverix.kuwaitbf;

class DismissActivityIndicator implements Runnable {
	final SuggestionsSearchTask holder;

	DismissActivityIndicator(SuggestionsSearchTask holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		System.out.println("should dismiss activity ind");
		if (holder.owner.activity.loadingDialog.isShowing()) {
			holder.owner.activity.dismissDialog(3);
		}
	}
}
