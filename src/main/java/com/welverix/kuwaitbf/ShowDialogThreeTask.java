/*
 * Shows dialog 3 on the LoadMoreClickListener's activity when run, and touches nothing else.
 */
package com.welverix.kuwaitbf;

class ShowDialogThreeTask implements Runnable {
    final LoadMoreClickListener listener;

    ShowDialogThreeTask(LoadMoreClickListener loadmoreclicklistener) {
        this.listener = loadmoreclicklistener;
    }

    public void run() {
        this.listener.activity.showDialog(3);
    }
}
