/*
 * Reports an unreachable host for its StandCoordinatesTask owner on reviewActivity, choosing the
 * dialog through iKitabApp.isArabic(). getApplication() must return an iKitabApp.
 */
package com.welverix.kuwaitbf;

class UnknownHostErrorRunnable
implements Runnable {
	
	final StandCoordinatesTask owner;
	
	UnknownHostErrorRunnable(StandCoordinatesTask owner) {
		
		super();
		this.owner = owner;
	}
		
	public void run() {
												
		System.out.println("UnknownHostException");
		
		// Arabic shows dialog 2, otherwise dialog 5; IoErrorRunnable uses the same pair.
		if (((iKitabApp) this.owner.owner.reviewActivity.getApplication()).isArabic()) {
			
			this.owner.owner.reviewActivity.showDialog(2);
		}
		else {
			
			this.owner.owner.reviewActivity.showDialog(5);
		}								
	}
}
