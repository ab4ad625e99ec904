/*
 * Dialog click listener holding the bookInfoReview given at construction; its onClick body is
 * empty, so pressing the button runs nothing here.
 */
package com.welverix.kuwaitbf;

import android.content.DialogInterface;

class BookInfoReviewCloseListener implements DialogInterface.OnClickListener {
	final bookInfoReview bookInfoReview;

	BookInfoReviewCloseListener(bookInfoReview bookInfoReview) {
		this.bookInfoReview = bookInfoReview;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
