/*
 * Runs on the UI thread after an XmlPullParserException in the event fetch: Arabic shows dialog 4,
 * any other language dialog 6.
 */
package com.welverix.kuwaitbf;

class XmlParserErrorDialogTask implements Runnable {
	final EventsRequestTask task;

	XmlParserErrorDialogTask(EventsRequestTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		System.out.println("XmlPullParserException");
		if (((iKitabApp) task.listener.eventsActivity.getApplication())
				.isArabic()) {
			task.listener.eventsActivity.showDialog(4);
		} else {
			task.listener.eventsActivity.showDialog(6);
		}

	}
}
