/*
 * Runnable that starts bookInfoReview for a result with request code 0, sending
 * holder.owner.activity's bookResults as "mylist" and the task's query as "title".
 */
package com.welverix.kuwaitbf;

import android.content.Intent;

class OpenBookInfoReview implements Runnable {
	final SearchBooksTask holder;

	OpenBookInfoReview(SearchBooksTask holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		Intent i = new Intent(holder.owner.activity.activity, bookInfoReview.class);
		i.putExtra("mylist", holder.owner.activity.bookResults);
		i.putExtra("title", holder.query);

		holder.owner.activity.startActivityForResult(i, 0);
	}
}
