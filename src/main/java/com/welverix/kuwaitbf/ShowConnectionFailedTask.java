/*
 * Runnable that shows dialog 2 on the iKitab activity reached through the search task's click
 * listener.
 */
package com.welverix.kuwaitbf;

class ShowConnectionFailedTask implements Runnable {

	@Override
	public void run() {
		task.clickListener.kitab.showDialog(2);
	}

	final PublisherSearchTask task;
	
	ShowConnectionFailedTask(PublisherSearchTask task) {
		this.task = task;
	}
}
