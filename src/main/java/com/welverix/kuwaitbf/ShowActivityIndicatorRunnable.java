/*
 * Runnable that prints a trace line, asks the owner listener's kitab object to show dialog 3, and
 * hides that object's publishers list.
 */
package com.welverix.kuwaitbf;

import android.widget.ListView;

class ShowActivityIndicatorRunnable implements Runnable {
	
	final PublisherItemClickListener owner;

	ShowActivityIndicatorRunnable(final PublisherItemClickListener outer) {
		this.owner = outer;
	}

	public void run() {
		System.out.println("should show activity navigator");
		this.owner.kitab.showDialog(3);
		this.owner.kitab.publishersList.setVisibility(ListView.GONE);
	}
}
