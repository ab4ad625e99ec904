/*
 * Reveals listOfBooksActivity's search-type list on click; BookListItemClickListener hides it
 * again once a type is picked.
 */
package com.welverix.kuwaitbf;

import android.view.View;

class BookListShowClickListener
implements View.OnClickListener {

	final listOfBooksActivity activity;
	
	BookListShowClickListener(listOfBooksActivity activity) {
	
		super();
		this.activity = activity;
	}

	public void onClick(View v) {		

		this.activity.searchTypeList.setVisibility(View.VISIBLE);
	}
}
