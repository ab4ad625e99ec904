/*
 * Handles a SoapFault from BookSearchTask: re-enables the search button and shows dialog 2,
 * leaving dialog 3 untouched.
 */
package com.welverix.kuwaitbf;

class EnableAndShowSoapErrorRunnable
implements Runnable {

	final BookSearchTask owner;
	
	EnableAndShowSoapErrorRunnable(final BookSearchTask owner) {
	
		super();
		this.owner = owner;
	}
	
	public void run() {
		
		this.owner.owner.activity.searchButton.setEnabled(true);
		this.owner.owner.activity.showDialog(2);
	}
}
