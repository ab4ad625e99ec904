/*
 * Runs on the UI thread after an I/O error in the event fetch: Arabic shows dialog 2, any other
 * language dialog 5.
 */
package com.welverix.kuwaitbf;

class IoErrorDialogTask implements Runnable {
	final EventsRequestTask task;

	IoErrorDialogTask(EventsRequestTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		System.out.println("IOException");
		if (((iKitabApp) task.listener.eventsActivity.getApplication())
				.isArabic()) {
			task.listener.eventsActivity.showDialog(2);
		} else {
			task.listener.eventsActivity.showDialog(5);
		}

	}
}
