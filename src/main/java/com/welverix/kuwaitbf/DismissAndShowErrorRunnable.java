/*
 * Posted by BookSearchTask when the reply is not "success": it re-enables the search button,
 * closes dialog 3 if loadingDialog is showing, then opens dialog 4.
 */
package com.welverix.kuwaitbf;

class DismissAndShowErrorRunnable
implements Runnable {
   	
   	final BookSearchTask owner;
   	
   	DismissAndShowErrorRunnable(BookSearchTask owner) {
   	
   		super();
   		this.owner = owner;
   	}
   	
   	public void run() {
   
   		this.owner.owner.activity.searchButton.setEnabled(true);
   		if (this.owner.owner.activity.loadingDialog.isShowing()) {
    	    			
    		this.owner.owner.activity.dismissDialog(3);
    	}
   		this.owner.owner.activity.showDialog(4);	
   	}
}
