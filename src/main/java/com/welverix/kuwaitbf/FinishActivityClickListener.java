/*
 * Closes the listOfBooksActivity it holds when the view is tapped, leaving the screen underneath
 * it visible.
 */
package com.welverix.kuwaitbf;

import android.view.View;

/**
 * Finishes the listOfBooksActivity when clicked.
 */
class FinishActivityClickListener implements View.OnClickListener {

  final listOfBooksActivity activity;

  FinishActivityClickListener(listOfBooksActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
