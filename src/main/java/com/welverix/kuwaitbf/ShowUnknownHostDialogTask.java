/*
 * Shows dialog 2 on the owner's activity after SuggestionsSearchTask fails to resolve the host.
 */
package com.welverix.kuwaitbf;

class ShowUnknownHostDialogTask implements Runnable {
	final SuggestionsSearchTask task;

	ShowUnknownHostDialogTask(SuggestionsSearchTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.owner.activity.showDialog(2);
	}
}
