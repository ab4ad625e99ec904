/*
 * Runnable that opens listOfBooksActivity for a result with bookResults, the query, the total
 * count and a load_more flag derived from that count.
 */
package com.welverix.kuwaitbf;

import android.content.Intent;

class OpenBookListTask implements Runnable {

	@Override
	public void run() {
		Intent infoIntent = new Intent(task.clickListener.kitab.activity, listOfBooksActivity.class);
		infoIntent.putExtra("mylist", task.clickListener.kitab.bookResults);
		infoIntent.putExtra("title", task.query);
		infoIntent.putExtra("totalcount", count);
		// load_more is true only when count exceeds 12: a count of 12 sends false and 13 sends
		// true.
		if((count)>12) {
    		infoIntent.putExtra("load_more", true);
    	} else {
    		infoIntent.putExtra("load_more", false);
    	}
		task.clickListener.kitab.startActivityForResult(infoIntent, 0);
	}

	final PublisherSearchTask task;
	final int count;
	
	OpenBookListTask(PublisherSearchTask task, int count) {
		this.task = task;
		this.count = count;
	}
}
