/*
 * Runnable that shows dialog 2 on the kitab activity reached through task.clickListener.
 */
package com.welverix.kuwaitbf;

class ShowParserErrorDialog implements Runnable {
	final PublisherSearchTask task;

	ShowParserErrorDialog(PublisherSearchTask searchTask) {
		this.task = searchTask;
	}

	@Override
	public void run() {
		task.clickListener.kitab.showDialog(2);
	}
}
