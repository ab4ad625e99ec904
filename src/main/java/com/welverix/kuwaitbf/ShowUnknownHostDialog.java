package com.welverix.kuwaitbf;

class ShowUnknownHostDialog implements Runnable {
	final EventsRequestTask holder;

	ShowUnknownHostDialog(EventsRequestTask holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		System.out.println("UnknownHostException");
		
		// The dialog id depends on language: 2 when isArabic() is true, otherwise 5.
		if(((iKitabApp) holder.listener.eventsActivity.getApplication()).isArabic()) {
			holder.listener.eventsActivity.showDialog(2);
		} else {
			holder.listener.eventsActivity.showDialog(5);
		}
	}
}
