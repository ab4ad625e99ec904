/*
 * Dialog cancel listener that keeps the bookInfoReview passed to it; onCancel has an empty body,
 * so a cancel runs no code here.
 */
package com.welverix.kuwaitbf;

import android.content.DialogInterface;

class BookInfoReviewCancelListener implements DialogInterface.OnCancelListener {
	final bookInfoReview bookInfoReview;

	BookInfoReviewCancelListener(bookInfoReview bookInfoReview) {
		this.bookInfoReview = bookInfoReview;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		
	}
}
