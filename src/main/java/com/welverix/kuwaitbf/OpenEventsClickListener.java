/*
 * Click listener that starts EventsActivity for a result with request code 0, using kitab.activity
 * as the Intent's context.
 */
package com.welverix.kuwaitbf;

import android.content.Intent;
import android.view.View;

class OpenEventsClickListener implements View.OnClickListener {
	final iKitab kitab;

	OpenEventsClickListener(iKitab kitab) {
		this.kitab = kitab;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(kitab.activity, EventsActivity.class);
		
		kitab.startActivityForResult(i, 0);
	}
}
