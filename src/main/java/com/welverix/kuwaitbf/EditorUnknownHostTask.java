/*
 * Posted by EditorSuggestionsSearchTask when the host cannot be resolved; it re-enables the search
 * button and shows dialog 2.
 */
package com.welverix.kuwaitbf;

class EditorUnknownHostTask implements Runnable {
	final EditorSuggestionsSearchTask task;

	EditorUnknownHostTask(EditorSuggestionsSearchTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.owner.activity.searchButton.setEnabled(true);
		task.owner.activity.showDialog(2);
	}
}
