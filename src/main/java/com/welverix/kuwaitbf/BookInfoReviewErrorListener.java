/*
 * Dialog click listener keeping a bookInfoReview reference from its constructor; onClick is empty,
 * so clicks run no code of their own.
 */
package com.welverix.kuwaitbf;

import android.content.DialogInterface;

class BookInfoReviewErrorListener implements DialogInterface.OnClickListener {
	final bookInfoReview bookInfoReview;

	BookInfoReviewErrorListener(bookInfoReview bookInfoReview) {
		this.bookInfoReview = bookInfoReview;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
