package com.welverix.kuwaitbf;

/**
 * Shows dialog 2 on owner.activity. showDialog changes the UI, so this must run on the main thread.
 */
class ShowConnectionDialogRunnable implements Runnable {
	final ExhibitionCodeTask owner;

	ShowConnectionDialogRunnable(ExhibitionCodeTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {

		owner.activity.showDialog(2);

	}
}
