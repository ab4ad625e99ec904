/*
 * Runnable whose only action is to have the owner listener's kitab object show dialog 2.
 */
package com.welverix.kuwaitbf;

class ShowConnectionFailedRunnable implements Runnable {
	
	final PublisherItemClickListener owner;

	ShowConnectionFailedRunnable(final PublisherItemClickListener owner) {
		this.owner = owner;
	}

	public void run() {
		this.owner.kitab.showDialog(2);
	}
}
