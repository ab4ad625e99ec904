/*
 * Reports an I/O failure for its StandCoordinatesTask owner on reviewActivity, picking the dialog
 * from iKitabApp.isArabic(). getApplication() must return an iKitabApp, or the cast throws
 * ClassCastException.
 */
package com.welverix.kuwaitbf;

class IoErrorRunnable
implements Runnable {
	
	final StandCoordinatesTask owner;
	
	IoErrorRunnable(StandCoordinatesTask owner) {
		
		super();
		this.owner = owner;
	}
		
	public void run() {
								
		System.out.println("IOException");
			
		// Arabic shows dialog 2, otherwise dialog 5, matching UnknownHostErrorRunnable.
		if (((iKitabApp) this.owner.owner.reviewActivity.getApplication()).isArabic()) {
									
			this.owner.owner.reviewActivity.showDialog(2);
		}
		else {
									
			this.owner.owner.reviewActivity.showDialog(5);
		}						
	}
}
