/*
 * Routes a click to the activity behind holder.context, picked by holder.source: setSearchType for
 * ikitab, and setType for bookInfoReview and listOfBooksActivity, each with the stored position.
 * Any other source does nothing.
 */
package com.welverix.kuwaitbf;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
	final CategoryAdapter holder;
	final int position;

	PositionClickListener(CategoryAdapter holder, int position) {
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		
		System.out.println("clicked");

		
		if(holder.source.equals("ikitab")){
			((iKitab)holder.context).setSearchType(position);
		}
		else if(holder.source.equals("bookInfoReview")){
			((bookInfoReview)holder.context).setType(position);
		}
		else if(holder.source.equals("listOfBooksActivity")){
			((listOfBooksActivity)holder.context).setType(position);
		}
		
		
	}
}
