package com.welverix.kuwaitbf;

class EmptyRunnableC implements Runnable {

  /**
   * Holds the fetch task, but run does nothing, so posting it has no effect.
   */
  final SuggestionsFetchRunnable fetchTask;

  EmptyRunnableC(SuggestionsFetchRunnable fetchTask) {
    this.fetchTask = fetchTask;
  }

  @Override
  public void run() {
    // empty
  }
}
