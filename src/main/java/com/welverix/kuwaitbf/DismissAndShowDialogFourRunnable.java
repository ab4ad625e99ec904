/*
 * Runs three steps in order on the parent activity of BookListSuggestionSearchTask: it re-enables
 * the search button, closes dialog 3 if loadingDialog is up, then shows dialog 4.
 */
package com.welverix.kuwaitbf;

class DismissAndShowDialogFourRunnable
implements Runnable {

	final BookListSuggestionSearchTask owner;
	
	DismissAndShowDialogFourRunnable(BookListSuggestionSearchTask owner) {
	
		this.owner = owner;		
	}
	
	public void run() {
	
		this.owner.parent.activity.searchButton.setEnabled(true);
		if (this.owner.parent.activity.loadingDialog.isShowing()) {

			this.owner.parent.activity.dismissDialog(3);
		}
		this.owner.parent.activity.showDialog(4);	
	}
}
