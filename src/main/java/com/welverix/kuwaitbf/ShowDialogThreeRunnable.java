/*
 * Shows dialog id 3 through the activity reached from the given SearchClickListener.
 */
package com.welverix.kuwaitbf;

class ShowDialogThreeRunnable implements Runnable {
  
  final SearchClickListener listener;

  ShowDialogThreeRunnable(SearchClickListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void run() {
    listener.activity.showDialog(3);
    
  }
}
