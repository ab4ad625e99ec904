package com.welverix.kuwaitbf;

import android.content.DialogInterface;

/**
 * Dialog click listener kept with a MapActivity reference; its onClick ignores the dialog and the
 * button index.
 */
class MapDialogClickListener
implements DialogInterface.OnClickListener {

	final MapActivity activity;
	
	MapDialogClickListener(MapActivity activity) {
	
		super();
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which) {
	}
}
