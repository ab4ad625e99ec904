/*
 * Opens the book list screen from the review screen after a search. The books and the query come
 * from the owning SearchTask and its listener's review screen, and the server total goes along as
 * "totalcount", where it also decides load_more.
 */
package com.welverix.kuwaitbf;

import android.content.Intent;

class OpenBookListFromReviewSearchTask implements Runnable {
	final SearchTask owner;
	final int totalCount;

	OpenBookListFromReviewSearchTask(SearchTask owner, int totalCount) {
		this.owner = owner;
		this.totalCount = totalCount;
	}

	@Override
	public void run() {
		// Uses suggestionBooks as the list and the search query as the title.
		Intent intent = new Intent(owner.listener.review.activity,
				listOfBooksActivity.class);
		intent.putExtra("mylist", owner.listener.review.suggestionBooks);
		intent.putExtra("title", owner.query);
		intent.putExtra("totalcount", totalCount);
		// "load_more" is true only above 12. For example, totalCount 12 gives false and 13 gives
		// true.
		if (totalCount > 12)
			intent.putExtra("load_more", true);
		else
			intent.putExtra("load_more", false);
		owner.listener.review.startActivityForResult(intent, 0);
	}
}
