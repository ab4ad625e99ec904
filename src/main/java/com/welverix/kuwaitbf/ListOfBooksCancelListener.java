/*
 * Cancel listener that listOfBooksActivity attaches to loading dialog 3; onCancel is empty, so
 * cancelling that dialog runs no extra code.
 */
package com.welverix.kuwaitbf;

import android.content.DialogInterface;

class ListOfBooksCancelListener implements DialogInterface.OnCancelListener {
	final listOfBooksActivity activity;

	ListOfBooksCancelListener(listOfBooksActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		
	}
}
