/*
 * Runs on the UI thread after a SoapFault in the event fetch: Arabic shows dialog 4, any other
 * language dialog 6.
 */
package com.welverix.kuwaitbf;

class SoapFaultDialogTask implements Runnable {
	final EventsRequestTask task;

	SoapFaultDialogTask(EventsRequestTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		System.out.println("SoapFault");
		if (((iKitabApp) task.listener.eventsActivity.getApplication())
				.isArabic()) {
			task.listener.eventsActivity.showDialog(4);
		} else {
			task.listener.eventsActivity.showDialog(6);
		}
	}
}
