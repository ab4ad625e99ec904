package com.welverix.kuwaitbf;

import android.content.Intent;

class OpenReviewRunnable implements Runnable {
  
  final SuggestionTask task;

  OpenReviewRunnable(SuggestionTask task) {
    this.task = task;
  }
  
  @Override
  public void run() {
    Intent startKitab = new Intent(
      task.listener.activity.activity,
      bookInfoReview.class);

    startKitab.putExtra(
      "mylist",
      task.listener.activity.searchResults);

    startKitab.putExtra(
      "title", task.query);

    // Started for a result with request code 0. The "title" extra carries the query text.
    task.listener.activity.startActivityForResult(
      startKitab, 0);
  }
}
