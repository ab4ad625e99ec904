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
	
		// Dismisses dialog 3 only while loadingDialog is showing, and leaves the search button
		// state untouched.
		if (this.owner.parent.review.loadingDialog.isShowing()) {

			this.owner.parent.review.dismissDialog(3);
		}	
	}
}
