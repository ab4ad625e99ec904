/*
 * One listener per event row, fixed to that row's index. A click reads the event from the
 * adapter's events list at that moment and hands the built text to EventsActivity.shareEvent.
 */
package com.welverix.kuwaitbf;

import android.view.View;

/**
 * Builds a share text for the clicked event and hands it
 * to the EventsActivity.
 */

class ShareEventClickListener implements View.OnClickListener {

  final EventListAdapter adapter;
  final int              index;

  /**
   * index must still be valid in adapter.events when the click happens, and adapter.context must
   * be an EventsActivity, or onClick throws.
   */
  ShareEventClickListener(EventListAdapter adapter, int index) {
    this.adapter = adapter;
    this.index    = index;
  }

  @Override
  public void onClick(View v) {
    String shareString = "";

    // Four lines from the event at index: title, date, stand number under a "Stand:" label, then
    // description.
    shareString += adapter.events.get(index).getTitle() +
                    "\n" + adapter.events.get(index).getDate() +
                    "\nStand: " + adapter.events.get(index).getStandNumber() + "\n" +
                             adapter.events.get(index).getDescription();
    ((EventsActivity)adapter.context).shareEvent(shareString);
  }

}
