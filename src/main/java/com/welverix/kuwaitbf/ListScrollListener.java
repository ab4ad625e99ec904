/*
 * Acts only when a finger starts dragging the list; the fling and idle states and onScroll do
 * nothing. It reuses HideSearchClickListener by calling its onClick directly with the list as the
 * view.
 */
package com.welverix.kuwaitbf;

import android.widget.AbsListView;

/**
 * Scrolling the results closes the search lists and the keyboard, as a tap on the screen does.
 */
class ListScrollListener implements AbsListView.OnScrollListener {
	final listOfBooksActivity activity;

	ListScrollListener(listOfBooksActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
			new HideSearchClickListener(activity).onClick(view);
		}
	}
}
