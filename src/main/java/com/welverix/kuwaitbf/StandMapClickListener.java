/*
 * Click handler on the book details screen. It maps the app's exhibition code to an app type and
 * builds a CoordinateFetcher for the current book's stand number. It then starts
 * StandCoordinatesTask, which later reads and writes this same reviewActivity.
 */
package com.welverix.kuwaitbf;

import android.view.View;

import velmevel.remote.CoordinateFetcher;

/**
 * Runs on the UI thread, so the coordinate request is handed to a new thread.
 */
class StandMapClickListener implements View.OnClickListener {
	final bookInfoReview reviewActivity;

	StandMapClickListener(bookInfoReview reviewActivity) {
		this.reviewActivity = reviewActivity;
	}

	@Override
	public void onClick(View v) {
		System.out.println("performGetCoordWebService");
		((iKitabApp) reviewActivity.getApplication()).isNetworkAvailable();
		// "bibf" is the default, and any exhibition code other than "lb", "ir" or "ku" keeps it.
		String appType = "bibf";
		// For example, "ir" gives "irbBF" and "ku" gives "kuwaitbf", while "lb", or any code not
		// listed, leaves "bibf".
		if (((iKitabApp) reviewActivity.getApplication()).getExhibitionCode().equals("lb")) {
			appType = "bibf";
		} else if (((iKitabApp) reviewActivity.getApplication()).getExhibitionCode().equals("ir")) {
			appType = "irbBF";
		} else if (((iKitabApp) reviewActivity.getApplication()).getExhibitionCode().equals("ku")) {
			appType = "kuwaitbf";
		}

		System.out.println("stand number: " + reviewActivity.currentBook.getStandNumber());
		CoordinateFetcher request = new CoordinateFetcher(reviewActivity.currentBook.getStandNumber(), appType);
		// The network call runs on its own thread so the click handler returns at once.
		new Thread(new StandCoordinatesTask(this, request)).start();
	}
}
