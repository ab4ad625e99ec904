/*
 * Re-enables the review screen's search button and closes dialog 3 once SuggestionSearchTask
 * finishes, without opening any further dialog.
 */
package com.welverix.kuwaitbf;

class DismissIndicatorRunnable
implements Runnable {

	final SuggestionSearchTask owner;
	
	DismissIndicatorRunnable(final SuggestionSearchTask owner) {
	
		super();
		this.owner = owner;
	}
	
	public void run() {
	
		System.out.println("should dismiss activity ind");
	
		this.owner.parent.review.searchButton.setEnabled(true);
		// Dismisses dialog 3 only while loadingDialog is showing.
		if (this.owner.parent.review.loadingDialog.isShowing()) {

			this.owner.parent.review.dismissDialog(3);
		}	
	}
}
