/*
 * Runnable that shows dialog 2 on the item listener's activity.
 */
package com.welverix.kuwaitbf;

class ShowSearchErrorDialog implements Runnable {
	final BookItemClickListener holder;

	ShowSearchErrorDialog(BookItemClickListener holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.activity.showDialog(2);
	}
}
