/*
 * Posted by PublisherSyncTask for an XmlPullParserException, so that dialog 2 opens on the UI
 * thread rather than on the fetch thread.
 */
package com.welverix.kuwaitbf;

class PublisherSyncParserErrorRunnable implements Runnable {
	final PublisherSyncTask task;

	PublisherSyncParserErrorRunnable(PublisherSyncTask publishersynctask) {
		this.task = publishersynctask;
	}

	public void run() {
		// Shows dialog 2 on the activity of the publisher sync task.
		this.task.activity.showDialog(2);
	}
}
