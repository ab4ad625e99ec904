package com.welverix.kuwaitbf;

class ShowDialogTwoRunnable2 implements Runnable {
	final PublisherSyncTask task;

	ShowDialogTwoRunnable2(PublisherSyncTask publishersynctask) {
		this.task = publishersynctask;
	}

	public void run() {
		// Shows dialog 2 on the activity of the publisher sync task.
		this.task.activity.showDialog(2);
	}
}
