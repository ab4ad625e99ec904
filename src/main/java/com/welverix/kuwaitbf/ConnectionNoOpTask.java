/*
 * Runnable posted by SuggestionsLoadTask on UnknownHostException; run does nothing.
 */
package com.welverix.kuwaitbf;

class ConnectionNoOpTask implements Runnable {

	@Override
	public void run() {
	}

	final SuggestionsLoadTask task;
	
	ConnectionNoOpTask(SuggestionsLoadTask task) {
		this.task = task;
	}
}
