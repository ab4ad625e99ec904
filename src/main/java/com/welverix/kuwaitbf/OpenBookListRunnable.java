/*
 * Opens listOfBooksActivity for the owner's query, passing searchResults as mylist, the query as
 * title and count as totalcount, and starts it for a result with request code 0.
 */
package com.welverix.kuwaitbf;

import android.content.Intent;

class OpenBookListRunnable implements Runnable{
	final SuggestionTask owner;
	final int count;
	
	OpenBookListRunnable(SuggestionTask owner, final int count){
		this.owner = owner;
		this.count = count;
	}

	@Override
	public void run() {
		Intent listOfBooks = new Intent(owner.listener.activity.activity , listOfBooksActivity.class);
		listOfBooks.putExtra("mylist", 
				owner.listener.activity.searchResults);
		listOfBooks.putExtra("title",
				owner.query);
		
		listOfBooks.putExtra("totalcount" , count);
		
		// more than one page of results
		if(count > 12){
			listOfBooks.putExtra("load_more", true);
		}else{
			listOfBooks.putExtra("load_more", false);
		}
		
		owner.listener.activity.startActivityForResult(listOfBooks, 0);
		
	}
}
