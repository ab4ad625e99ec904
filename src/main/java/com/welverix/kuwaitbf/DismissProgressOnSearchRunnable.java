/*
 * Posted first by BookSearchTask after a successful reply, so the button is enabled and dialog 3
 * closed before any result screen opens.
 */
package com.welverix.kuwaitbf;

class DismissProgressOnSearchRunnable
implements Runnable {

	final BookSearchTask owner;

	DismissProgressOnSearchRunnable(BookSearchTask owner) {
	
		super();
		this.owner = owner;
	}
	
	public void run() {
		
		this.owner.owner.activity.searchButton.setEnabled(true);
		if (this.owner.owner.activity.loadingDialog.isShowing()) {
		
			this.owner.owner.activity.dismissDialog(3);
		}		
	}
}
