/*
 * Posted by SuggestionTask on UnknownHostException, it re-enables the task's button and shows
 * dialog 2.
 */
package com.welverix.kuwaitbf;

class RetryDialogRunnable implements Runnable {
	final SuggestionTask task;

	RetryDialogRunnable(SuggestionTask suggestiontask) {
		this.task = suggestiontask;
	}

	public void run() {
		this.task.button.setEnabled(true);
		this.task.listener.activity.showDialog(2);
	}
}
