/*
 * Click handler that prints a trace line to standard output, then has its EventInfo owner run
 * addToCalendar.
 */
package com.welverix.kuwaitbf;

import android.view.View;
import android.view.View.OnClickListener;

class SaveEventClickListener implements OnClickListener {
	final EventInfo owner;

	SaveEventClickListener(final EventInfo outer) {
		this.owner = outer;
	}

	public void onClick(View v) {
		System.out.println("saveEvent");
		this.owner.addToCalendar();
	}
}
