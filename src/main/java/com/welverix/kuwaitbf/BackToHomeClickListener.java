/*
 * Click handler that opens iKitab from the held bookInfoReview activity with
 * FLAG_ACTIVITY_CLEAR_TOP, so an iKitab instance already in the task is brought forward.
 */
package com.welverix.kuwaitbf;

import android.content.Intent;
import android.view.View;

class BackToHomeClickListener implements View.OnClickListener {
	final bookInfoReview activity;

	BackToHomeClickListener(bookInfoReview activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent mainIntent = new Intent(activity, iKitab.class);
		// removes all activities above the main screen
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(mainIntent);
	};
}
