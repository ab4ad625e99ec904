package com.welverix.kuwaitbf;

import android.content.Intent;

class OpenBookInfoTask2 implements Runnable {
	final SearchTask task;

	OpenBookInfoTask2(SearchTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		// Unlike OpenBookListTask2, this passes no totalcount or load_more extra.
		Intent activity2 = new Intent(task.listener.review.activity,
				bookInfoReview.class);
		activity2.putExtra("mylist", task.listener.review.suggestionBooks);
		activity2.putExtra("title", task.query);
		task.listener.review.startActivityForResult(activity2, 0);
	}
}
