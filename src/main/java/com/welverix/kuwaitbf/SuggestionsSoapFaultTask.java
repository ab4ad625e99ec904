/*
 * Shows dialog 2 after SuggestionsSearchTask receives a SoapFault.
 */
package com.welverix.kuwaitbf;

class SuggestionsSoapFaultTask implements Runnable {
	final SuggestionsSearchTask task;

	SuggestionsSoapFaultTask(SuggestionsSearchTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.owner.activity.showDialog(2);

	}
}
