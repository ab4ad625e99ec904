/*
 * Holds a SuggestionItemClickListener only to reach its review activity, where run opens dialog 2.
 */
package com.welverix.kuwaitbf;

class ShowReviewConnectionErrorRunnable
implements Runnable {

	final SuggestionItemClickListener owner;
	
	ShowReviewConnectionErrorRunnable(final SuggestionItemClickListener owner) {
		
		super();
		this.owner = owner;
	}
	
	/**
	 * Shows dialog 2 on owner.review; meant for posting to the UI thread.
	 */
	public void run() {
	
		this.owner.review.showDialog(2);
	}
}
