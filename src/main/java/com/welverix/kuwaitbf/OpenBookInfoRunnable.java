package com.welverix.kuwaitbf;

import android.content.Intent;

class OpenBookInfoRunnable
implements Runnable {

	final BookSearchTask owner;
	
	OpenBookInfoRunnable(BookSearchTask owner) {
	
		super();
		this.owner = owner;
	}
	
	/**
	 * Opens bookInfoReview for a single result, passing the whole bookResults as "mylist" and the
	 * query as "title".
	 */
	public void run() {
		
		Intent i = new Intent(this.owner.owner.activity.appContext,
						      bookInfoReview.class);
		i.putExtra("mylist", this.owner.owner.activity.bookResults);
		i.putExtra("title", this.owner.query);
		owner.owner.activity.startActivityForResult(i, 0);
	}
}
