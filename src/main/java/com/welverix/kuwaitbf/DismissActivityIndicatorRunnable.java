/*
 * Posted from BookListSuggestionSearchTask to close dialog 3 on the UI thread; the isShowing check
 * skips dismissDialog when loadingDialog is already closed.
 */
package com.welverix.kuwaitbf;

	class DismissActivityIndicatorRunnable
	implements Runnable {
	
		final BookListSuggestionSearchTask owner;
		
		DismissActivityIndicatorRunnable(BookListSuggestionSearchTask owner) {
		
			super();
			this.owner = owner;
		}
	
		public void run() {
	
			System.out.println("should dismiss activity ind");
	
			if (this.owner.parent.activity.loadingDialog.isShowing()) {

				this.owner.parent.activity.dismissDialog(3);
			}	
		}
	}
