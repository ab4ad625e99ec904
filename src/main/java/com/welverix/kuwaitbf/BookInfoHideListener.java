/*
 * Click handler for the book info review screen. It hides the screen's type list and the list view
 * it was given, then dismisses the soft keyboard using searchField's window token.
 */
package com.welverix.kuwaitbf;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

class BookInfoHideListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		review.typeList.setVisibility(ListView.GONE);
		listView.setVisibility(ListView.GONE);
		InputMethodManager imm = (InputMethodManager)review.getSystemService(
				Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(review.searchField.getWindowToken(), 0);
	}

	final bookInfoReview review;
	final ListView listView;
	
	BookInfoHideListener(bookInfoReview review, ListView listView) {
		this.review   =  review;
		this.listView  =   listView;
	}
}
