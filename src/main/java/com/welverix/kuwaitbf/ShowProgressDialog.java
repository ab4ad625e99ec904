/*
 * Runnable that asks the editor action listener's activity to show dialog 3.
 */
package com.welverix.kuwaitbf;

class ShowProgressDialog implements Runnable {
	final SearchEditorActionListener holder;

	ShowProgressDialog(SearchEditorActionListener holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.activity.showDialog(3);
	}
}
