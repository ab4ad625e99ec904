/*
 * Shows dialog 2 on the PublisherSyncTask's activity; it has the same body as ShowDialogTwoTask.
 */
package com.welverix.kuwaitbf;

class ShowDialogTwoHelper implements Runnable {
	final PublisherSyncTask task;

	ShowDialogTwoHelper(PublisherSyncTask publishersynctask) {
		this.task = publishersynctask;
	}

	public void run() {
		this.task.activity.showDialog(2);
	}
}
