/*
 * Posted by BookListSuggestionSearchTask when the search found exactly one book, to start
 * bookInfoReview. The Intent is built from the activity's activity field, while
 * startActivityForResult is called on listOfBooksActivity itself.
 */
package com.welverix.kuwaitbf;

import android.content.Intent;

class OpenBookInfoFromBookListSuggestionRunnable
implements Runnable {

	final BookListSuggestionSearchTask owner;
	
	OpenBookInfoFromBookListSuggestionRunnable(final BookListSuggestionSearchTask owner) {
	
		super();
		this.owner = owner;
	}
	
	/**
	 * Opens bookInfoReview with searchResults as "mylist" and the query as "title", using request
	 * code 0.
	 */
	public void run() {
	
		Intent i = new Intent(this.owner.parent.activity.activity,
				  			  bookInfoReview.class);
		i.putExtra("mylist",
				   this.owner.parent.activity.searchResults);
		i.putExtra("title", this.owner.query);
		this.owner.parent.activity.startActivityForResult(i, 0);
	}
}
