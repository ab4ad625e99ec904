/*
 * SuggestionSearchTask posts this on an XmlPullParserException; like the other failure runnables,
 * it shows dialog 2 on parent.review.
 */
package com.welverix.kuwaitbf;

class ShowSuggestParserErrorDialog implements Runnable {
	final SuggestionSearchTask owner;

	ShowSuggestParserErrorDialog(final SuggestionSearchTask outer) {
		this.owner = outer;
	}

	public void run() {
		this.owner.parent.review.showDialog(2);
	}
}
