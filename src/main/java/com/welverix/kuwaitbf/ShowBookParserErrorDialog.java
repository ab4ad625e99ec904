/*
 * Runnable with the same single action as its IO counterpart: the owner task's parent activity
 * shows dialog 2.
 */
package com.welverix.kuwaitbf;

class ShowBookParserErrorDialog implements Runnable {
	
	final BookListSuggestionSearchTask owner;

	ShowBookParserErrorDialog(BookListSuggestionSearchTask outer) {
		this.owner = outer;
	}

	public void run() {
		this.owner.parent.activity.showDialog(2);
	}
}
