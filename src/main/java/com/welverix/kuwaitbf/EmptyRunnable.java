/*
 * A Runnable with an empty run; its only state is the SuggestionsFetchTask it was given.
 */
package com.welverix.kuwaitbf;

class EmptyRunnable implements Runnable {
	final SuggestionsFetchTask owner;

	EmptyRunnable(final SuggestionsFetchTask owner) {
		this.owner = owner;
	}

	public void run() {
	}
}
