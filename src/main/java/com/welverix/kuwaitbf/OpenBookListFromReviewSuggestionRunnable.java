/*
 * Same hand-off to listOfBooksActivity as OpenBookListFromReviewSearchTask. Here the review screen
 * is reached through the SuggestionSearchTask's parent, and the count arrives in the constructor
 * instead of being read from a search task.
 */
package com.welverix.kuwaitbf;

import android.content.Intent;

class OpenBookListFromReviewSuggestionRunnable
implements Runnable {

	final SuggestionSearchTask owner;
	/**
	 * Total from the server for the query. It can be larger than what is shown, which is why it is
	 * compared with 12 below.
	 */
	final int count;
	
	OpenBookListFromReviewSuggestionRunnable(final SuggestionSearchTask owner,
						   final int count) {
						
		super();
		this.owner = owner;
		this.count = count;
	}
	
	/**
	 * Opens listOfBooksActivity with suggestionBooks, the query and the server total.
	 */
	public void run() {
	
		Intent i = new Intent(this.owner.parent.review.activity,
    			  		      listOfBooksActivity.class);
		i.putExtra("mylist", this.owner.parent.review.suggestionBooks);
		i.putExtra("title", this.owner.query);
		i.putExtra("totalcount", this.count);
		
		// load_more is true only when count exceeds 12: 13 gives true, and 12 gives false.
		if (count > 12) {
    	    
			i.putExtra("load_more", true);
    	}    	
		else {
    	    
    		i.putExtra("load_more", false);
    	}
									
		this.owner.parent.review.startActivityForResult(i, 0);
	}
}
