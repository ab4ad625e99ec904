package com.welverix.kuwaitbf;

/**
 * Shows dialog 2 on the activity held by the task's click listener.
 */
class ShowConnectionFailedTask implements Runnable {

	@Override
	public void run() {
		task.clickListener.kitab.showDialog(2);
	}

	final SuggestionSearchTask2 task;
	
	ShowConnectionFailedTask(SuggestionSearchTask2 task) {
		this.task = task;
	}
}
