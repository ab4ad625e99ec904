/*
 * Runnable that opens listOfBooksActivity for a result, sending the current bookResults, the query
 * and totalCount as extras.
 */
package com.welverix.kuwaitbf;

import android.content.Intent;

class OpenListOfBooks implements Runnable {
	final SearchBooksTask holder;
	final int totalCount;

	OpenListOfBooks (SearchBooksTask holder, int totalCount) {
		this.holder = holder;
		this.totalCount = totalCount;
	}

	@Override
	public void run() {
		Intent i = new Intent(holder.owner.activity.activity, listOfBooksActivity.class);
		i.putExtra("mylist", holder.owner.activity.bookResults);
		i.putExtra("title", holder.query);
		i.putExtra("totalcount", totalCount);

		// load_more is true only when totalCount is above one page of 12: 13 gives true, 12 gives
		// false. listOfBooksActivity reads it to show or hide its more button.
		if (totalCount > 12) {
			i.putExtra("load_more",true);
		}else{
			i.putExtra("load_more",false);
		}

		holder.owner.activity.startActivityForResult(i, 0);
	}
}
