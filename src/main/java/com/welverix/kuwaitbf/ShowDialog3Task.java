/*
 * Shows dialog 3 on the review activity of a SearchActionListener.
 */
package com.welverix.kuwaitbf;

class ShowDialog3Task implements Runnable {
	final SearchActionListener listener;

	ShowDialog3Task(SearchActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.review.showDialog(3);
	}
}
