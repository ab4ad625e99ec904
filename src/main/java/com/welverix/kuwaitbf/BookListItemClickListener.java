/*
 * Handles a tap on the search-type list of listOfBooksActivity: the tapped row's icon becomes the
 * search-type button's background, then the list hides again.
 */
package com.welverix.kuwaitbf;

import android.view.View;
import android.widget.AdapterView;

class BookListItemClickListener 
implements AdapterView.OnItemClickListener {
	
	final listOfBooksActivity activity;
	
	BookListItemClickListener(listOfBooksActivity activity) {
	
		super();
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> av, View v, int position, long id) {
		
		// position indexes searchTypeIcons directly, so the array needs an entry for every row the
		// list shows.
		this.activity.searchTypeButton.setBackgroundResource(
				this.activity.searchTypeIcons[position]);
			
		this.activity.searchTypeList.setVisibility(View.GONE);
	}	
}
