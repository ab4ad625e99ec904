/*
 * Runs three steps in order on the review screen for SuggestionSearchTask: it re-enables the
 * search button, closes dialog 3 while loadingDialog shows, then opens dialog 7.
 */
package com.welverix.kuwaitbf;

class DismissAndShowDialogSevenRunnable
implements Runnable {

	final SuggestionSearchTask owner;
	
	DismissAndShowDialogSevenRunnable(SuggestionSearchTask owner) {
	
		super();
		this.owner = owner;
	}
	
	public void run() {
	
		this.owner.parent.review.searchButton.setEnabled(true);
		if (this.owner.parent.review.loadingDialog.isShowing()) {

			this.owner.parent.review.dismissDialog(3);
		}				
		
		this.owner.parent.review.showDialog(7);
	}
}
