/*
 * Dialog click listener that keeps the bookInfoReview passed to its constructor; onClick has an
 * empty body, so a click runs no code here.
 */
package com.welverix.kuwaitbf;

import android.content.DialogInterface;

class BookInfoReviewAlertListener implements DialogInterface.OnClickListener {
	final bookInfoReview bookInfoReview;

	BookInfoReviewAlertListener(bookInfoReview bookInfoReview) {
		this.bookInfoReview = bookInfoReview;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
