/*
 * Runnable posted by SuggestionsLoadTask on SoapFault; run does nothing.
 */
package com.welverix.kuwaitbf;

class SoapFaultNoOpTask implements Runnable {

	@Override
	public void run() {
	}

	final SuggestionsLoadTask task;
	
	SoapFaultNoOpTask(SuggestionsLoadTask task) {
		this.task = task;
	}
}
