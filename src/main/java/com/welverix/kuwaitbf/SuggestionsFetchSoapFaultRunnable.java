/*
 * A runnable whose body is empty, holding a final SuggestionsFetchRunnable set in the constructor,
 * exactly as the other SuggestionsFetch runnables do.
 */
package com.welverix.kuwaitbf;

class SuggestionsFetchSoapFaultRunnable implements Runnable {

  /**
   * Holds the fetch task, but run does nothing, so posting it has no effect.
   */
  final SuggestionsFetchRunnable fetchTask;

  SuggestionsFetchSoapFaultRunnable(SuggestionsFetchRunnable fetchTask) {
    this.fetchTask = fetchTask;
  }

  @Override
  public void run() {
    // empty
  }
}
