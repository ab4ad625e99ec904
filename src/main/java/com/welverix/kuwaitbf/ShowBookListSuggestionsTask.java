package com.welverix.kuwaitbf;

import android.content.Intent;

/**
 * Posted by EditorSuggestionsSearchTask when more than one result came back, and lists
 * searchResults.
 */
class ShowBookListSuggestionsTask implements Runnable {
	final EditorSuggestionsSearchTask owner;

	final int totalCount;

	ShowBookListSuggestionsTask(EditorSuggestionsSearchTask owner, int totalCount) {
		this.owner = owner;
		this.totalCount = totalCount;
	}

	@Override
	public void run() {
		Intent activity2 = new Intent(owner.owner.activity.activity,
				listOfBooksActivity.class);
		activity2.putExtra("mylist", owner.owner.activity.searchResults);
		activity2.putExtra("title", owner.query);
		activity2.putExtra("totalcount", totalCount);
		// "load_more" is true only above 12. For example, totalCount 12 gives false and 13 gives
		// true.
		if (totalCount > 12)
			activity2.putExtra("load_more", true);
		else
			activity2.putExtra("load_more", false);
		owner.owner.activity.startActivityForResult(activity2, 0);
	}
}
