/*
 * Re-enables the activity's search button and dismisses dialog id 3, but only when loadingDialog
 * is showing, so a hidden dialog is left alone.
 */
package com.welverix.kuwaitbf;

class DismissDialogThreeRunnable implements Runnable {
  
  final SuggestionTask task;

  DismissDialogThreeRunnable(SuggestionTask task) {
    this.task = task;
  }
  
  @Override
  public void run() {
    task.listener.activity.searchButton.setEnabled(true);
    if(task.listener.activity.loadingDialog.isShowing()) {
      task.listener.activity.dismissDialog(3);
    }
  }
}
