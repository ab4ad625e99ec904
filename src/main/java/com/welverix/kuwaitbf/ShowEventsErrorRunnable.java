package com.welverix.kuwaitbf;

class ShowEventsErrorRunnable
implements Runnable {

	final SuggestionItemClickListener owner;
	
	ShowEventsErrorRunnable(final SuggestionItemClickListener owner) {
		
		super();
		this.owner = owner;
	}
	
	/**
	 * Shows dialog 2 on owner.activity; meant for posting to the UI thread.
	 */
	public void run() {
	
		this.owner.activity.showDialog(2);
	}
}
