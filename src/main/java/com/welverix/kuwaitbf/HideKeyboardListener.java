/*
 * Click handler for the events screen that dismisses the soft keyboard. It uses the window token
 * of the activity's searchText field to name the window.
 */
package com.welverix.kuwaitbf;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(
			      Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.searchText.getWindowToken(), 0);
	}

	final EventsActivity activity;
	
	HideKeyboardListener(EventsActivity activity) {
		this.activity = activity;
	}
}
