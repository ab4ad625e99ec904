package com.welverix.kuwaitbf;

import android.content.DialogInterface;

/**
 * Button handler for dialogs 1, 2 and 4; empty, and the AlertDialog closes itself.
 */
class ListOfBooksNoRecordsEnListener implements DialogInterface.OnClickListener {
	final listOfBooksActivity activity;

	ListOfBooksNoRecordsEnListener(listOfBooksActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
