/*
 * Runnable that starts bookInfoReview for a result with request code 0; unlike the other openers
 * it sends the activity's searchResults, not bookResults, as "mylist", plus the query.
 */
package com.welverix.kuwaitbf;

import android.content.Intent;

class OpenBookInfoReviewFromList implements Runnable {
	final EditorSuggestionsSearchTask holder;

	OpenBookInfoReviewFromList(EditorSuggestionsSearchTask holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		Intent i = new Intent(holder.owner.activity.activity, bookInfoReview.class);

		i.putExtra("mylist", holder.owner.activity.searchResults);
		i.putExtra("title", holder.query);

		holder.owner.activity.startActivityForResult(i, 0);
	}
}
