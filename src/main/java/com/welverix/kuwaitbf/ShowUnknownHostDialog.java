package com.welverix.kuwaitbf;

class ShowUnknownHostDialog implements Runnable {
	final LoadEventsTask holder;

	ShowUnknownHostDialog(LoadEventsTask holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		System.out.println("UnknownHostException");
		
		// The dialog id depends on language: 2 when isEnglish() is true, otherwise 5.
		if(((iKitabApp) holder.listener.activity.getApplication()).isEnglish()) {
			holder.listener.activity.showDialog(2);
		} else {
			holder.listener.activity.showDialog(5);
		}
	}
}
