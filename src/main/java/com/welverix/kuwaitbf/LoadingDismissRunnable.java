/*
 * Re-enables the owning activity's search button, dismisses dialog 3 while loadingDialog is
 * showing, then shows dialog 4. The dialog calls need the main thread.
 */
package com.welverix.kuwaitbf;

class LoadingDismissRunnable implements Runnable {
    	final SuggestionTask owner;

    	LoadingDismissRunnable(SuggestionTask owner){
    		this.owner = owner;
    	}
    	
		@Override
		public void run() {
			
			
			owner.listener.activity.searchButton.setEnabled(true);
			
			if (owner.listener.activity.loadingDialog.isShowing()) {
				owner.listener.activity.dismissDialog(3);
			}
			
			owner.listener.activity.showDialog(4);
			
		}
	}
