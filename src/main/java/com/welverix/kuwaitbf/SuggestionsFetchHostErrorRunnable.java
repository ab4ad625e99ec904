/*
 * Same shape as the other SuggestionsFetch runnables: a final fetchTask set once and an empty run,
 * so posting it from any thread touches no view.
 */
package com.welverix.kuwaitbf;

class SuggestionsFetchHostErrorRunnable implements Runnable {

  /**
   * Holds the fetch task, but run does nothing, so posting it has no effect.
   */
  final SuggestionsFetchRunnable fetchTask;

  SuggestionsFetchHostErrorRunnable(SuggestionsFetchRunnable fetchTask) {
    this.fetchTask = fetchTask;
  }

  @Override
  public void run() {
    // nothing happens
  }
}
