package com.welverix.kuwaitbf;

import android.content.Intent;
import android.view.View;

class ShareEventListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// All fields come from the static EventInfo.event, which must be set before this click or
		// this line throws.
		String shareText = EventInfo.event.getTitle()+'\n'+EventInfo.event.getStandNumber()+'\n'+"رقم الجناح: "+EventInfo.event.getStandNumber()+'\n'+EventInfo.event.getDescription()+'\n'+" معرض بيروت الدولي للكتاب";
		
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
		// The chooser lets the user pick the target app for the plain-text share.
		info.startActivity(Intent.createChooser(sharingIntent, "Share Event"));
		
	}

	final EventInfo info;
	
	ShareEventListener(EventInfo info) {
		this.info = info;
	}
}
