/*
 * Click handler that shows the search-type list on an iKitab activity and hides its suggestions
 * list, so the type list takes the suggestions' place on screen.
 */
package com.welverix.kuwaitbf;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

class OpenTypeMenuListener implements OnClickListener {

	final iKitab activity;

	OpenTypeMenuListener(final iKitab activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.searchTypeList.setVisibility(ListView.VISIBLE);
		activity.suggestionsList.setVisibility(ListView.GONE);
	}
}
