package com.welverix.kuwaitbf;

import android.view.View;

/**
 * Hands the clicked event to the EventsActivity.
 */

class OpenBookClickListener implements View.OnClickListener {

  final EventListAdapter adapter;
  final int              index;

  OpenBookClickListener(EventListAdapter adapter, int index) {
    this.adapter = adapter;
    this.index    = index;
  }

  /**
   * The cast throws unless context is an EventsActivity.
   */
  @Override
  public void onClick(View v) {
    /**
     * add our event to the calendar.
     */
    ((EventsActivity)adapter.context).
      addEventToCalendar(adapter.events.get(index));
  }

}
