package com.welverix.kuwaitbf;

/**
 * Runs on the UI thread. It re-enables search, closes loading dialog 3 if it is showing, and then
 * shows dialog 4.
 */
class LoadingDismissRunnable implements Runnable {
    	final SuggestionTask owner;

    	LoadingDismissRunnable(SuggestionTask owner){
    		this.owner = owner;
    	}
    	
		@Override
		public void run() {
			
			
			owner.outer.listActivity.searchButton.setEnabled(true);
			
			if (owner.outer.listActivity.loadingDialog.isShowing()) {
				owner.outer.listActivity.dismissDialog(3);
			}
			
			owner.outer.listActivity.showDialog(4);
			
		}
	}
