/*
 * Posted by BookListSuggestionSearchTask when more than one book came back. It opens another
 * listOfBooksActivity on top of the current one with the results, the query, the server total and
 * a load_more flag derived from that total.
 */
package com.welverix.kuwaitbf;

import android.content.Intent;

class OpenBookListFromBookListSuggestionRunnable
implements Runnable {

	final BookListSuggestionSearchTask owner;
	/**
	 * The server-side total, not the size of searchResults; the load_more flag below is derived
	 * from it.
	 */
	final int count;
	
	OpenBookListFromBookListSuggestionRunnable(final BookListSuggestionSearchTask owner,
						   final int count) {
						
		super();
		this.owner = owner;
		this.count = count;
	}
	
	/**
	 * Opens listOfBooksActivity with searchResults, the query and the server total.
	 */
	public void run() {
	
		Intent i = new Intent(this.owner.parent.activity.activity,
    			  		      listOfBooksActivity.class);
		i.putExtra("mylist", this.owner.parent.activity.searchResults);
		i.putExtra("title", this.owner.query);
		i.putExtra("totalcount", this.count);
		
		// Same rule as OpenBookListFromKitabSearchRunnable: load_more is true only above 12, so a
		// total of 30 sets it and 12 does not.
		if (count > 12) {
    	    
			i.putExtra("load_more", true);
    	}    	
		else {
    	    
    		i.putExtra("load_more", false);
    	}
									
		this.owner.parent.activity.startActivityForResult(i, 0);
	}
}
