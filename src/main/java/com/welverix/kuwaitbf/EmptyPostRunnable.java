/*
 * A Runnable whose run does nothing; it only keeps a reference to its SuggestionsFetchTask.
 */
package com.welverix.kuwaitbf;

class EmptyPostRunnable implements Runnable {
	final SuggestionsFetchTask owner;

	EmptyPostRunnable(final SuggestionsFetchTask owner) {
		this.owner = owner;
	}

	public void run() {
	}
}
