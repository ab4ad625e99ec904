/*
 * Opens listOfBooksActivity with the editor search results, the query as its title and the total
 * count, requesting a result with code 0.
 */
package com.welverix.kuwaitbf;

import android.content.Intent;

class ShowBookListSuggestionsTask implements Runnable {
	final EditorSuggestionsSearchTask owner;

	final int totalCount;

	ShowBookListSuggestionsTask(EditorSuggestionsSearchTask owner, int totalCount) {
		this.owner = owner;
		this.totalCount = totalCount;
	}

	@Override
	public void run() {
		Intent intent = new Intent(owner.owner.activity.activity,
				listOfBooksActivity.class);
		intent.putExtra("mylist", owner.owner.activity.searchResults);
		intent.putExtra("title", owner.query);
		intent.putExtra("totalcount", totalCount);
		// load_more is true only above 12, so a total of 13 sets it and a total of 12 does not.
		if (totalCount > 12)
			intent.putExtra("load_more", true);
		else
			intent.putExtra("load_more", false);
		owner.owner.activity.startActivityForResult(intent, 0);
	}
}
