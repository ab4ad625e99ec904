/*
 * Posted by SuggestionTask on any other IOException, it re-enables the task's button and shows
 * dialog 2.
 */
package com.welverix.kuwaitbf;

class RetryDialogWorker implements Runnable {
    final SuggestionTask task;

    RetryDialogWorker(SuggestionTask suggestiontask) {
        this.task = suggestiontask;
    }

    public void run() {
        this.task.button.setEnabled(true);
        this.task.listener.activity.showDialog(2);
    }
}
