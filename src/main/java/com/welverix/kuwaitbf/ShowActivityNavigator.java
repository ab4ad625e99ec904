/*
 * Runnable that prints a log line, shows dialog 3 on the listener's activity, and hides that
 * activity's searchTypeList.
 */
package com.welverix.kuwaitbf;

import android.view.View;

class ShowActivityNavigator implements Runnable {
	final BookItemClickListener holder;

	ShowActivityNavigator(BookItemClickListener holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		System.out.println("should show activity navigator");
		holder.activity.showDialog(3);
		holder.activity.searchTypeList.setVisibility(View.GONE);
	}
}
