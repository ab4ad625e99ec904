/*
 * Holds the ExhibitionCodeTask only to reach its activity; showing dialog 2 is its sole effect,
 * the same as the other two error runnables.
 */
package com.welverix.kuwaitbf;

/**
 * Shows dialog 2 on owner.activity. It must run on the main thread because it changes the UI.
 */
class ExhibitionCodeIoErrorRunnable implements Runnable {
	final ExhibitionCodeTask owner;

	ExhibitionCodeIoErrorRunnable(ExhibitionCodeTask owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.activity.showDialog(2);

	}

}
