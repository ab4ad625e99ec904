package com.welverix.kuwaitbf;

import android.view.View;

/**
 * Builds a share text for the clicked event and hands it
 * to the EventsActivity.
 */

class ShareBookClickListener implements View.OnClickListener {

  final EventListAdapter fragment;
  final int              index;

  ShareBookClickListener(EventListAdapter fragment, int index) {
    this.fragment = fragment;
    this.index    = index;
  }

  @Override
  public void onClick(View v) {
    String shareString = "";

    // Four lines from the BookLookup at index: query, ISBN, author under a "Stand:" label, then
    // language. The casts throw unless events holds BookLookup objects.
    shareString += ((BookLookup) fragment.events.get(index)).getQuery() +
                    "\n" + ((BookLookup) fragment.events.get(index)).getIsbn() +
                    "\nStand: " + ((BookLookup) fragment.events.get(index)).getAuthor() + "\n" +
                             ((BookLookup) fragment.events.get(index)).getLanguage();
    ((EventsActivity)fragment.context).shareEvent(shareString);
  }

}
