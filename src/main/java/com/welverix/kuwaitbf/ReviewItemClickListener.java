/*
 * Applies the picked type on bookInfoReview: the row position chooses an icon from typeIcons for
 * typeButton, then typeList hides. It mirrors BookListItemClickListener for the review screen.
 */
package com.welverix.kuwaitbf;

import android.view.View;
import android.widget.AdapterView;

class ReviewItemClickListener implements AdapterView.OnItemClickListener {
	
	final bookInfoReview review;
	
	ReviewItemClickListener(bookInfoReview activity) {
	
		super();
		this.review = activity;
	}

	public void onItemClick(AdapterView<?> av, View v, int position, long id) {		
		
		this.review.typeButton.setBackgroundResource(
				this.review.typeIcons[position]);
		
		this.review.typeList.setVisibility(View.GONE);
	}	
}
