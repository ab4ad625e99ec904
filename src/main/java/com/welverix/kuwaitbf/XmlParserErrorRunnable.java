package com.welverix.kuwaitbf;

class XmlParserErrorRunnable
implements Runnable {
	
	final StandCoordinatesTask owner;
	
	XmlParserErrorRunnable(StandCoordinatesTask owner) {
		
		super();
		this.owner = owner;
	}
			
	public void run() {
			
		System.out.println("XmlPullParserException");
			
		// A parser error shows the SOAP-fault dialogs: 4 when isArabic() is true, 6 otherwise.
		if (((iKitabApp) this.owner.owner.reviewActivity.getApplication()).isArabic()) {
			
			this.owner.owner.reviewActivity.showDialog(4);
		}
		else {
			
			this.owner.owner.reviewActivity.showDialog(6);
		}								
	}
}
