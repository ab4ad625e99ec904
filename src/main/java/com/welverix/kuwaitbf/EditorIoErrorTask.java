/*
 * Posted by EditorSuggestionsSearchTask after an IOException; it re-enables the search button and
 * shows dialog 2.
 */
package com.welverix.kuwaitbf;

class EditorIoErrorTask implements Runnable {
	final EditorSuggestionsSearchTask task;

	EditorIoErrorTask(EditorSuggestionsSearchTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.owner.activity.searchButton.setEnabled(true);
		task.owner.activity.showDialog(2);
	}
}
