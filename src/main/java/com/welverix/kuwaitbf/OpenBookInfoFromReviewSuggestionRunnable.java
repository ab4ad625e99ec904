/*
 * Posted by SuggestionSearchTask for a single-book result. It reaches the review screen through
 * the task's parent, which supplies the launch context, the list sent as extras and the activity
 * that starts the screen.
 */
package com.welverix.kuwaitbf;

import android.content.Intent;

class OpenBookInfoFromReviewSuggestionRunnable
implements Runnable {

	final SuggestionSearchTask owner;
	
	OpenBookInfoFromReviewSuggestionRunnable(final SuggestionSearchTask owner) {
	
		super();
		this.owner = owner;
	}
	
	/**
	 * Opens bookInfoReview with suggestionBooks as "mylist" and the query as "title", using
	 * request code 0.
	 */
	public void run() {
	
		Intent i = new Intent(this.owner.parent.review.activity,
				  			  bookInfoReview.class);
		i.putExtra("mylist",
				   this.owner.parent.review.suggestionBooks);
		i.putExtra("title", this.owner.query);
		owner.parent.review.startActivityForResult(i, 0);
	}
}
