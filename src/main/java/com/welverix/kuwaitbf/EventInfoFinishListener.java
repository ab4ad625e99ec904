/*
 * Click handler that calls finish() on the EventInfo activity it was built with.
 */
package com.welverix.kuwaitbf;

import android.view.View;

class EventInfoFinishListener implements View.OnClickListener {

	final EventInfo info;
	
	EventInfoFinishListener(EventInfo info) {
		this.info = info;
	}
	
	@Override
	public void onClick(View v) {
		info.finish();
	}

}
