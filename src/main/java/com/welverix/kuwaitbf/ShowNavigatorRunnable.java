package com.welverix.kuwaitbf;

import android.widget.ImageView;

class ShowNavigatorRunnable
implements Runnable {

	final BookListSuggestionClickListener owner;
	
	ShowNavigatorRunnable(final BookListSuggestionClickListener owner) {
	
		super();
		this.owner = owner;
	}
	
	/**
	 * Shows dialog 3 and hides the suggestions list; both calls must run on the UI thread.
	 */
	public void run() {
	
		System.out.println("should show activity navigator");
	
		this.owner.activity.showDialog(3);
	
		this.owner.resultList.setVisibility(ImageView.GONE);								
	}
}
