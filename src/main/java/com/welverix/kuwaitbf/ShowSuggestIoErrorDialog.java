/*
 * SuggestionSearchTask posts this when search throws an IOException; it shows dialog 2 on
 * parent.review.
 */
package com.welverix.kuwaitbf;

class ShowSuggestIoErrorDialog implements Runnable {
	final SuggestionSearchTask owner;

	ShowSuggestIoErrorDialog(final SuggestionSearchTask outer) {
		this.owner = outer;
	}

	public void run() {
		this.owner.parent.review.showDialog(2);
	}
}
