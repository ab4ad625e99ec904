/*
 * Posted by EditorSuggestionsSearchTask after a SoapFault; it re-enables the search button and
 * shows dialog 2.
 */
package com.welverix.kuwaitbf;

class EditorSoapFaultTask implements Runnable {
	final EditorSuggestionsSearchTask task;

	EditorSoapFaultTask(EditorSuggestionsSearchTask task) {
		this.task = task;
	}

	@Override
	public void run() {

		task.owner.activity.searchButton.setEnabled(true);
		task.owner.activity.showDialog(2);
	}
}
