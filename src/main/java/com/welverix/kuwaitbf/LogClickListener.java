/*
 * Keeps a reference to an EventListAdapter, but a click only prints "clicked" and changes nothing.
 */
package com.welverix.kuwaitbf;

import android.view.View;

/**
 * Only logs the click.
 */

class LogClickListener implements View.OnClickListener {

  final EventListAdapter adapter;

  LogClickListener(EventListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    System.out.println("clicked");

  }
}
