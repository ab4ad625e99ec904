/*
 * Runnable that shows dialog 2 on the kitab activity reached through the task's clickListener.
 */
package com.welverix.kuwaitbf;

class ShowNetworkErrorDialog implements Runnable{
	final PublisherSearchTask searchTask;

	ShowNetworkErrorDialog(PublisherSearchTask searchTask) {
		this.searchTask = searchTask;
	}

	@Override
	public void run() {
		searchTask.clickListener.kitab.showDialog(2);
	}
}
