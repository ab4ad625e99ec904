/*
 * Runs on the main thread for an ExhibitionCodeTask and reports the failure through dialog 2, the
 * same dialog the IO and SOAP fault runnables show.
 */
package com.welverix.kuwaitbf;

/**
 * Shows dialog 2 on the iKitab activity.
 */
class ExhibitionCodeHostErrorRunnable implements Runnable {

  final ExhibitionCodeTask task;

  ExhibitionCodeHostErrorRunnable(ExhibitionCodeTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    // Only dialog 2 is shown. Nothing else on the activity changes.
    task.activity.showDialog(2);
  }
}
