/*
 * Opens the type list on bookInfoReview; ReviewItemClickListener closes it again once a row is
 * picked.
 */
package com.welverix.kuwaitbf;

import android.view.View;

class ShowReviewPanelClickListener
implements View.OnClickListener {

	final bookInfoReview review;
	
	ShowReviewPanelClickListener(bookInfoReview review) {
	
		super();
		this.review = review;
	}

	public void onClick(View v) {
		
		this.review.typeList.setVisibility(View.VISIBLE);
	}
}
