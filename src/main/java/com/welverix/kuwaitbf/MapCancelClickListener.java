/*
 * Dialog button listener for MapActivity; onClick takes no action for any button, whatever which
 * holds.
 */
package com.welverix.kuwaitbf;

import android.content.DialogInterface;

class MapCancelClickListener
implements DialogInterface.OnClickListener {

	final MapActivity activity;
	
	MapCancelClickListener(MapActivity activity) {
	
		super();
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which) {
	}
}
