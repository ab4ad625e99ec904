/*
 * Same effect as ShowDialogRunnable: it only shows dialog 2 on the parent activity of
 * BookListSuggestionSearchTask.
 */
package com.welverix.kuwaitbf;

class ShowNoticeRunnable
implements Runnable {

	final BookListSuggestionSearchTask owner;
	
	ShowNoticeRunnable(BookListSuggestionSearchTask owner) {
	
		super();
		this.owner = owner;
	}
	
	public void run() {
	
		owner.parent.activity.showDialog(2);
	}
}
