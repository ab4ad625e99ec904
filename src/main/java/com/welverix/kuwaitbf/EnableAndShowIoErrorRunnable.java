/*
 * Posted by BookSearchTask after an IO failure; it reaches the activity through its owner's owner
 * to undo the disabled search button, then reports the error.
 */
package com.welverix.kuwaitbf;

class EnableAndShowIoErrorRunnable
implements Runnable {

	final BookSearchTask owner;
	
	EnableAndShowIoErrorRunnable(final BookSearchTask owner) {
	
		super();
		this.owner = owner;
	}
	
	/**
	 * Re-enables search, then shows dialog 2 after an IOException.
	 */
	public void run() {
		
		this.owner.owner.activity.searchButton.setEnabled(true);
		this.owner.owner.activity.showDialog(2);
	}
}
