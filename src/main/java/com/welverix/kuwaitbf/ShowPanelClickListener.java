/*
 * Click handler that switches between iKitab's two lists.
 */
package com.welverix.kuwaitbf;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

class ShowPanelClickListener implements OnClickListener {

	final iKitab activity;

	ShowPanelClickListener(final iKitab activity) {
		this.activity = activity;
	}

	/**
	 * Showing the publishers list hides the suggestions, so only one list is open.
	 */
	public void onClick(View v) {
		activity.publishersList.setVisibility(ListView.VISIBLE);
		// GONE rather than INVISIBLE, so the suggestions list takes no space while the publishers
		// list is shown.
		activity.suggestionsList.setVisibility(ListView.GONE);
	}
}
