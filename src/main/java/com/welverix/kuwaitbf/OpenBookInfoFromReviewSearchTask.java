/*
 * Posted for a SearchTask to open bookInfoReview from the review screen. It reaches the review
 * through the task's listener, which supplies both the launch context and the suggestionBooks
 * list.
 */
package com.welverix.kuwaitbf;

import android.content.Intent;

class OpenBookInfoFromReviewSearchTask implements Runnable {
	final SearchTask task;

	OpenBookInfoFromReviewSearchTask(SearchTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		// Unlike OpenBookListFromReviewSearchTask, this passes no totalcount or load_more extra.
		Intent intent = new Intent(task.listener.review.activity,
				bookInfoReview.class);
		intent.putExtra("mylist", task.listener.review.suggestionBooks);
		intent.putExtra("title", task.query);
		task.listener.review.startActivityForResult(intent, 0);
	}
}
