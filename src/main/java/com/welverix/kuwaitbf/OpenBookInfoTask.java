/*
 * Runnable that opens bookInfoReview for a result. It reaches the activity through
 * task.clickListener.kitab and passes bookResults as mylist and the task's query as title.
 */
package com.welverix.kuwaitbf;

import android.content.Intent;

class OpenBookInfoTask implements Runnable {

	@Override
	public void run() {
		Intent infoIntent = new Intent(task.clickListener.kitab.activity, bookInfoReview.class);
		infoIntent.putExtra("mylist", task.clickListener.kitab.bookResults);
		infoIntent.putExtra("title", task.query);
		task.clickListener.kitab.startActivityForResult(infoIntent, 0);
	}

	final PublisherSearchTask task;
	
	OpenBookInfoTask(PublisherSearchTask task) {
		this.task = task;
	}
}
