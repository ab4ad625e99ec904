package com.welverix.kuwaitbf;

import android.content.Intent;

class ShowBookListTask implements Runnable {
	final SuggestionsSearchTask owner;

	final int totalCount;

	ShowBookListTask(SuggestionsSearchTask owner, int totalCount) {
		this.owner = owner;
		this.totalCount = totalCount;
	}

	@Override
	public void run() {
		// Posted by SuggestionsSearchTask only when more than one book came back.
		Intent activity2 = new Intent(owner.owner.activity.activity,
				listOfBooksActivity.class);
		activity2.putExtra("mylist", owner.owner.activity.bookResults);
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
