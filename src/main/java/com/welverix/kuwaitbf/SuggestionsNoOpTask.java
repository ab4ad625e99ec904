/*
 * Runnable posted by SuggestionsFetchTask on XmlPullParserException; run does nothing.
 */
package com.welverix.kuwaitbf;

class SuggestionsNoOpTask implements Runnable {

	@Override
	public void run() {
	}

	final SuggestionsFetchTask task;
	
	SuggestionsNoOpTask(SuggestionsFetchTask task) {
		this.task = task;
	}
}
