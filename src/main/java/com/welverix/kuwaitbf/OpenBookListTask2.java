package com.welverix.kuwaitbf;

import android.content.Intent;

class OpenBookListTask2 implements Runnable {
	final SearchTask owner;
	final int totalCount;

	OpenBookListTask2(SearchTask owner, int totalCount) {
		this.owner = owner;
		this.totalCount = totalCount;
	}

	@Override
	public void run() {
		// Uses suggestionBooks as the list and the search query as the title.
		Intent activity2 = new Intent(owner.listener.review.activity,
				listOfBooksActivity.class);
		activity2.putExtra("mylist", owner.listener.review.suggestionBooks);
		activity2.putExtra("title", owner.query);
		activity2.putExtra("totalcount", totalCount);
		// "load_more" is true only above 12. For example, totalCount 12 gives false and 13 gives
		// true.
		if (totalCount > 12)
			activity2.putExtra("load_more", true);
		else
			activity2.putExtra("load_more", false);
		owner.listener.review.startActivityForResult(activity2, 0);
	}
}
