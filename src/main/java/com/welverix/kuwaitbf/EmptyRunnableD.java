package com.welverix.kuwaitbf;

class EmptyRunnableD implements Runnable {

  /**
   * Holds the fetch task, but run does nothing, so posting it has no effect.
   */
  final SuggestionsFetchRunnable fetchTask;

  EmptyRunnableD(SuggestionsFetchRunnable fetchTask) {
    this.fetchTask = fetchTask;
  }

  @Override
  public void run() {
    // nothing happens
  }
}
