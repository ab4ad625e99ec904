/*
 * Runnable posted by SuggestionsLoadTask on IOException; run does nothing.
 */
package com.welverix.kuwaitbf;

class IoErrorNoOpTask implements Runnable {

	@Override
	public void run() {
	}

	final SuggestionsLoadTask task;
	
	IoErrorNoOpTask(SuggestionsLoadTask task) {
		this.task = task;
	}
}
