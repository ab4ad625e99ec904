package com.welverix.kuwaitbf;

import android.content.DialogInterface;

/**
 * Button handler for no-records dialog 4; empty, and the AlertDialog closes itself.
 */
class ListOfBooksNoRecordsArListener implements DialogInterface.OnClickListener {
	final listOfBooksActivity activity;

	ListOfBooksNoRecordsArListener(listOfBooksActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
