package com.welverix.kuwaitbf;

import android.view.View;

/**
 * Only logs the click.
 */

class LogClickListener implements View.OnClickListener {

  /**
   * The adapter is held, but a click only prints a log line.
   */
  final EventListAdapter fragment;

  LogClickListener(EventListAdapter fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View arg0) {
    System.out.println("clicked");

  }
}
