/*
 * Runnable for an EventsRequestTask that only prints a no-record marker to standard output.
 */
package com.welverix.kuwaitbf;

class LogNoRecordFound implements Runnable {
	final EventsRequestTask holder;

	LogNoRecordFound(EventsRequestTask holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		System.out.println("DIALOG_NO_RECORD_FOUND");
	}
}
