/*
 * Runnable posted by SuggestionsFetchTask on IOException; run does nothing.
 */
package com.welverix.kuwaitbf;

class SuggestionsIoNoOpTask implements Runnable {

	@Override
	public void run() {
	}

	final SuggestionsFetchTask task;
	
	SuggestionsIoNoOpTask(SuggestionsFetchTask task) {
		this.task = task;
	}
}
