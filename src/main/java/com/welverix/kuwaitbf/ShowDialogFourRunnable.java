/*
 * After a failed suggestions fetch, re-enables the search button, shows dialog id 4 and hides the
 * suggestions list.
 */
package com.welverix.kuwaitbf;

import android.view.View;

class ShowDialogFourRunnable implements Runnable {

  final SuggestionsFetchRunnable fetchTask;

  ShowDialogFourRunnable(SuggestionsFetchRunnable fetchTask) {
    this.fetchTask = fetchTask;
  }

  @Override
  public void run() {
    fetchTask.owner.activity.searchButton.setEnabled(true);
    fetchTask.owner.activity.showDialog(4);
    fetchTask.owner.activity.suggestionsList.setVisibility(View.GONE);
  }
}
