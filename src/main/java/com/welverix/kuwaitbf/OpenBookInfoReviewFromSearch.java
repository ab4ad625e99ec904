/*
 * Runnable for SuggestionsSearchTask that opens bookInfoReview for a result with request code 0,
 * passing the activity's bookResults as "mylist" and the query as "title".
 */
package com.welverix.kuwaitbf;

import android.content.Intent;

class OpenBookInfoReviewFromSearch implements Runnable {
	final SuggestionsSearchTask holder;

	OpenBookInfoReviewFromSearch(SuggestionsSearchTask holder) {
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
