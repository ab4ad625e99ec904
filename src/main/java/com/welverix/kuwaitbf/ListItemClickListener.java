/*
 * Routes a row tap through a new OpenReviewClickListener for the activity's bookAdapter and the
 * tapped position. A listener is built on each tap, so nothing is kept between taps.
 */
package com.welverix.kuwaitbf;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the details of the tapped book, as its row's own listener does.
 */
class ListItemClickListener implements AdapterView.OnItemClickListener {
	final listOfBooksActivity activity;

	ListItemClickListener(listOfBooksActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		new OpenReviewClickListener(activity.bookAdapter, position).onClick(view);
	}
}
