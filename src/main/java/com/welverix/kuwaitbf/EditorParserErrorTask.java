/*
 * Posted by EditorSuggestionsSearchTask after an XmlPullParserException; it re-enables the search
 * button and shows dialog 2.
 */
package com.welverix.kuwaitbf;

class EditorParserErrorTask implements Runnable {
	final EditorSuggestionsSearchTask task;

	EditorParserErrorTask(EditorSuggestionsSearchTask task) {
		this.task = task;
	}

	@Override
	public void run() {

		task.owner.activity.searchButton.setEnabled(true);
		task.owner.activity.showDialog(2);
	}
}
