/*
 * Reaches the activity through the ExhibitionCodeTask it holds, and reports the SOAP fault with
 * the same dialog 2 used for host and IO errors.
 */
package com.welverix.kuwaitbf;

/**
 * Shows dialog 2 on the iKitab activity.
 */
class ExhibitionCodeSoapFaultRunnable implements Runnable {

  final ExhibitionCodeTask task;

  ExhibitionCodeSoapFaultRunnable(ExhibitionCodeTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    // Only dialog 2 is shown. Nothing else on the activity changes.
    task.activity.showDialog(2);
  }
}
