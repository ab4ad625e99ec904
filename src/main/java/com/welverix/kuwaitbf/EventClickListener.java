/*
 * Opens EventInfo for the event at a fixed row index of the adapter's event list.
 */
package com.welverix.kuwaitbf;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

/**
 * Opens EventInfo for the clicked event.
 */

class EventClickListener implements View.OnClickListener {

  final EventListAdapter adapter;
  final int              index;

  EventClickListener(EventListAdapter adapter, int index) {
    this.adapter  = adapter;
    this.index    = index;
  }

  @Override
  public void onClick(View v) {
    System.out.println("clicked");

    Intent intent = new Intent(adapter.context, EventInfo.class);
    // EventInfo casts this extra to an ArrayList of EventItem and reads element 0, so the event
    // must be the list's only, first entry.
    ArrayList<Object> list = new ArrayList<Object>();
    list.add(adapter.events.get(index));
    intent.putExtra("mylist", list);
    intent.putExtra("eventTitle", adapter.events.get(index).getTitle());
    adapter.context.startActivity(intent);
  }

}
