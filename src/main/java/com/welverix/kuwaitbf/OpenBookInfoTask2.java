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
		Intent intent = new Intent(task.listener.review.activity,
				bookInfoReview.class);
		intent.putExtra("mylist", task.listener.review.suggestionBooks);
		intent.putExtra("title", task.query);
		task.listener.review.startActivityForResult(intent, 0);
	}
}
