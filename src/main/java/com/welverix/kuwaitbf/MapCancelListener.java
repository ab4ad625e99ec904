/*
 * Cancel listener for a MapActivity dialog; onCancel ignores its argument and does nothing.
 */
package com.welverix.kuwaitbf;

import android.content.DialogInterface;

class MapCancelListener implements DialogInterface.OnCancelListener {
	final MapActivity activity;

	MapCancelListener(MapActivity mapactivity) {
		this.activity = mapactivity;
	}

	public void onCancel(DialogInterface dialog) {
	}
}
