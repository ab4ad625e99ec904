/*
 * Opens the results list after a search started from the iKitab screen, reaching that activity
 * through BookSearchTask's owner. The Intent is built with the activity's appContext, and the
 * results come from bookResults.
 */
package com.welverix.kuwaitbf;

import android.content.Intent;

class OpenBookListFromKitabSearchRunnable
implements Runnable {

	final BookSearchTask owner;
	/**
	 * The total reported by the search; it is sent as totalcount and decides load_more.
	 */
	final int count;
	
	OpenBookListFromKitabSearchRunnable(BookSearchTask owner,
						  int count) {
	
		super();
		this.owner = owner;
		this.count = count;
	}
	
	/**
	 * Opens listOfBooksActivity with bookResults, the query and the server total.
	 */
	public void run() {
	
		Intent i = new Intent(owner.owner.activity.appContext,
							  listOfBooksActivity.class);
		i.putExtra("mylist", this.owner.owner.activity.bookResults);
		i.putExtra("title", this.owner.query);
		i.putExtra("totalcount", this.count);
	
		// load_more is true only when the total exceeds 12: a total of 13 sets true, and 12 sets
		// false.
		if (count > 12) {
    	    
			i.putExtra("load_more", true);
    	}    	
		else {
    	    
    		i.putExtra("load_more", false);
    	}
	
		this.owner.owner.activity.startActivityForResult(i, 0);								
	}
}
