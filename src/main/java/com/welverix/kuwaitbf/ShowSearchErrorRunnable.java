/*
 * Shows dialog 2 on BookListSuggestionClickListener's activity; it is a Runnable so the call can
 * be posted to the UI thread.
 */
package com.welverix.kuwaitbf;

class ShowSearchErrorRunnable
implements Runnable {

	final BookListSuggestionClickListener owner;
	
	ShowSearchErrorRunnable(final BookListSuggestionClickListener owner) {
		
		super();
		this.owner = owner;
	}
	
	public void run() {
	
		this.owner.activity.showDialog(2);
	}
}
