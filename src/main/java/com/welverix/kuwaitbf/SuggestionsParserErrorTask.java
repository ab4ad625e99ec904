/*
 * Shows dialog 2 after SuggestionsSearchTask hits an XmlPullParserException.
 */
package com.welverix.kuwaitbf;

class SuggestionsParserErrorTask implements Runnable {
	final SuggestionsSearchTask task;

	SuggestionsParserErrorTask(SuggestionsSearchTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.owner.activity.showDialog(2);

	}
}
