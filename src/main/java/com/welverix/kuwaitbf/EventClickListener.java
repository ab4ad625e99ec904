package com.welverix.kuwaitbf;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

/**
 * Opens EventInfo for the clicked event.
 */

class EventClickListener implements View.OnClickListener {

  final EventListAdapter fragment;
  final int              index;

  EventClickListener(EventListAdapter fragment, int index) {
    this.fragment = fragment;
    this.index    = index;
  }

  @Override
  public void onClick(View arg0) {
    System.out.println("clicked");

    Intent intent = new Intent(fragment.context, EventInfo.class);
    // EventInfo reads "mylist" as an ArrayList and takes element 0, so the single item is wrapped
    // in a list.
    ArrayList<Object> list = new ArrayList<Object>();
    list.add(fragment.events.get(index));
    intent.putExtra("mylist", list);
    intent.putExtra("eventTitle", ((BookLookup) fragment.events.get(index)).getQuery());
    fragment.context.startActivity(intent);
  }

}
