package com.welverix.kuwaitbf;

import android.view.View;

/**
 * Builds a share text for the clicked event and hands it
 * to the EventsActivity.
 */

class ShareBookClickListener implements View.OnClickListener {

  final EventListAdapter adapter;
  final int              index;

  ShareBookClickListener(EventListAdapter adapter, int index) {
    this.adapter = adapter;
    this.index    = index;
  }

  @Override
  public void onClick(View v) {
    String shareString = "";

    // Four lines from the BookLookup at index: query, ISBN, author under a "Stand:" label, then
    // language.
    shareString += adapter.events.get(index).getQuery() +
                    "\n" + adapter.events.get(index).getIsbn() +
                    "\nStand: " + adapter.events.get(index).getAuthor() + "\n" +
                             adapter.events.get(index).getLanguage();
    ((EventsActivity)adapter.context).shareEvent(shareString);
  }

}
