/*
 * Posted by PublisherSearchTask to close dialog 3 on the kitab activity reached through its click
 * listener, checking loadingDialog first so the dialog is not dismissed when it is not showing.
 */
package com.welverix.kuwaitbf;

class DismissPublisherSearchIndicatorRunnable implements Runnable {
	
	final PublisherSearchTask owner;

	DismissPublisherSearchIndicatorRunnable(final PublisherSearchTask outer) {
		this.owner = outer;
	}

	/**
	 * Runs on the UI thread. dismissDialog is called only while the loading dialog is showing.
	 */
	public void run() {
		System.out.println("should dismiss activity ind");
		if(this.owner.clickListener.kitab.loadingDialog.isShowing()){
			this.owner.clickListener.kitab.dismissDialog(3);
		}
	}
}
