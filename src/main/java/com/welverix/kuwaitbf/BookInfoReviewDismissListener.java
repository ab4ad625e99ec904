/*
 * Dialog click listener storing the bookInfoReview passed in; the onClick body is empty, so a
 * button press runs no code here.
 */
package com.welverix.kuwaitbf;

import android.content.DialogInterface;

class BookInfoReviewDismissListener implements DialogInterface.OnClickListener {
	final bookInfoReview bookInfoReview;

	BookInfoReviewDismissListener(bookInfoReview bookInfoReview) {
		this.bookInfoReview = bookInfoReview;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
