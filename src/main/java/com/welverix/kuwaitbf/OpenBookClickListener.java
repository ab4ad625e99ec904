package com.welverix.kuwaitbf;

import android.view.View;

/**
 * Hands the clicked event to the EventsActivity.
 */

class OpenBookClickListener implements View.OnClickListener {

  final EventListAdapter fragment;
  final int              index;

  OpenBookClickListener(EventListAdapter fragment, int index) {
    this.fragment = fragment;
    this.index    = index;
  }

  /**
   * The casts throw unless context is an EventsActivity and events holds BookLookup objects.
   */
  @Override
  public void onClick(View v) {
    /**
     * add our event to the calendar.
     */
    ((EventsActivity)fragment.context).
      addEventToCalendar((BookLookup) fragment.events.get(index));
  }

}
