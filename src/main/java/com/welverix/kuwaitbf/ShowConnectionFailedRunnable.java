package com.welverix.kuwaitbf;

class ShowConnectionFailedRunnable implements Runnable {
	
	final SuggestionItemClickListener2 owner;

	/**
	 * Queued from a background task so that showDialog runs on the UI thread.
	 */
	ShowConnectionFailedRunnable(final SuggestionItemClickListener2 owner) {
		this.owner = owner;
	}

	public void run() {
		this.owner.kitab.showDialog(2);
	}
}
