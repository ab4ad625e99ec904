/*
 * Posted by SuggestionTask on an XmlPullParserException, it re-enables the task's button and shows
 * dialog 2 on the activity.
 */
package com.welverix.kuwaitbf;

class RetryDialogJob implements Runnable {
    final SuggestionTask task;

    RetryDialogJob(SuggestionTask suggestiontask) {
        this.task = suggestiontask;
    }

    public void run() {
        this.task.button.setEnabled(true);
        this.task.listener.activity.showDialog(2);
    }
}
