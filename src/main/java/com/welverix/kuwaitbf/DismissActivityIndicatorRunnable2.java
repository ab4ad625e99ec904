package com.welverix.kuwaitbf;

class DismissActivityIndicatorRunnable2 implements Runnable {
	
	final SuggestionSearchTask2 owner;

	DismissActivityIndicatorRunnable2(final SuggestionSearchTask2 outer) {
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
