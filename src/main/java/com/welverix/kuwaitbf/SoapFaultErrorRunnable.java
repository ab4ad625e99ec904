/*
 * Reports a SOAP fault for its StandCoordinatesTask owner on reviewActivity, choosing the dialog
 * id from iKitabApp.isArabic(). getApplication() must return an iKitabApp, or the cast throws
 * ClassCastException.
 */
package com.welverix.kuwaitbf;

class SoapFaultErrorRunnable
implements Runnable {

	final StandCoordinatesTask owner;
	
	SoapFaultErrorRunnable(StandCoordinatesTask owner) {
			
		super();
		this.owner = owner;
	}
	
	public void run() {
	
		System.out.println("SoapFault");
		
		// Arabic shows dialog 4, otherwise dialog 6; XmlParserErrorRunnable uses the same pair.
		if (((iKitabApp) this.owner.owner.reviewActivity.getApplication()).isArabic()) {
			
			this.owner.owner.reviewActivity.showDialog(4);
		}
		else {
			
			this.owner.owner.reviewActivity.showDialog(6);
		}								
	}
}
