package com.welverix.kuwaitbf;

/**
 * Shows dialog 2 on owner.kitab. showDialog changes the UI, so this must run on the main thread.
 */
class ShowConnectionDialogRunnable implements Runnable {
	final ExhibitionCodeTask owner;

	ShowConnectionDialogRunnable(ExhibitionCodeTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {

		owner.kitab.showDialog(2);

	}
}
