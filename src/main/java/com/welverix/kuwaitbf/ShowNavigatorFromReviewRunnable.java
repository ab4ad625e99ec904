/*
 * Holds a SuggestionItemClickListener and touches only that listener's review screen and listView,
 * so it has to run on the UI thread.
 */
package com.welverix.kuwaitbf;

import android.widget.ImageView;

class ShowNavigatorFromReviewRunnable
implements Runnable {

	final SuggestionItemClickListener owner;
	
	ShowNavigatorFromReviewRunnable(final SuggestionItemClickListener owner) {
	
		super();
		this.owner = owner;
	}
	
	/**
	 * Shows dialog 3 and hides the suggestions list, the same steps ShowNavigatorRunnable takes, here for
	 * SuggestionItemClickListener.
	 */
	public void run() {
	
		System.out.println("should show activity navigator");
	
		this.owner.review.showDialog(3);
	
		// ImageView.GONE is View.GONE inherited through ImageView, so this hides the list view
		// like any other view.
		this.owner.listView.setVisibility(ImageView.GONE);								
	}
}
