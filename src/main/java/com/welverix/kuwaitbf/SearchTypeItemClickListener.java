/*
 * Item-click handler for iKitab's search-type list. The tapped row position indexes
 * searchTypeIcons to set the type button's background, then the list is hidden; a position past
 * the icon array throws before the hide.
 */
package com.welverix.kuwaitbf;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

class SearchTypeItemClickListener implements OnItemClickListener {
	
	final iKitab owner;

	SearchTypeItemClickListener(final iKitab owner) {
		this.owner = owner;
	}

	public void onItemClick(AdapterView<?> av, View v, int position, long id) {
		this.owner.searchTypeButton.setBackgroundResource(this.owner.searchTypeIcons[position]);
		this.owner.searchTypeList.setVisibility(ListView.GONE);
	}
	
	

}
