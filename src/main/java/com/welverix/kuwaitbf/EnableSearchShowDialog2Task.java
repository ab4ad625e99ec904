package com.welverix.kuwaitbf;

class EnableSearchShowDialog2Task implements Runnable {
	final SearchBooksTask task;

	EnableSearchShowDialog2Task(SearchBooksTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		// Re-enables the button that KitabSearchButtonClickListener disabled before starting the
		// search.
		task.button.setEnabled(true);
		task.owner.activity.showDialog(2);
	}

}
