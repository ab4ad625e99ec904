/*
 * Shows dialog 2 for BookListSuggestionSearchTask's parent activity on the UI thread, without
 * dismissing anything.
 */
package com.welverix.kuwaitbf;

class ShowDialogRunnable
implements Runnable {

	final BookListSuggestionSearchTask owner;
	
	ShowDialogRunnable(BookListSuggestionSearchTask owner) {
	
		super();
		this.owner = owner;
	}
	
	public void run() {
	
		owner.parent.activity.showDialog(2);
	}
}
