/*
 * Keeps the iKitab activity it was built with, but onClick reads neither that activity nor the
 * clicked view.
 */
package com.welverix.kuwaitbf;

import android.view.View;

/**
 * Listener of the hidden Facebook button; a tap does nothing.
 */
class FacebookClickListener implements View.OnClickListener {
	final iKitab activity;

	FacebookClickListener(iKitab activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
