/*
 * Opens bookInfoReview with the activity's searchResults under "mylist" and the task's query under
 * "title", using request code 0 so a result can come back.
 */
package com.welverix.kuwaitbf;

import android.content.Intent;

class OpenReviewRunnable implements Runnable {
  
  final SuggestionTask task;

  OpenReviewRunnable(SuggestionTask task) {
    this.task = task;
  }
  
  @Override
  public void run() {
    Intent intent = new Intent(
      task.listener.activity.activity,
      bookInfoReview.class);

    intent.putExtra(
      "mylist",
      task.listener.activity.searchResults);

    intent.putExtra(
      "title", task.query);

    task.listener.activity.startActivityForResult(
      intent, 0);
  }
}
