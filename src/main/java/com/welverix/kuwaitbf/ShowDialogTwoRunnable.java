package com.welverix.kuwaitbf;

/**
 * Re-enables the search button and shows dialog 2 after an
 * IOException during a search.
 */
class ShowDialogTwoRunnable implements Runnable {

  final SearchTask task;

  ShowDialogTwoRunnable(SearchTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    // Runs through post. The button was disabled when the search started.
    task.listener.review.searchButton.setEnabled(true);
    task.listener.review.showDialog(2);
  }
}
