package com.welverix.kuwaitbf;

class XmlParserErrorRunnable
implements Runnable {
	
	final EventsFetchTask owner;
	
	XmlParserErrorRunnable(EventsFetchTask request) {
		
		super();
		this.owner = request;
	}
			
	public void run() {
			
		System.out.println("XmlPullParserException");
			
		// A parser error shows the same dialogs as a SOAP fault: 4 in English, 6 otherwise.
		if (((iKitabApp) this.owner.owner.reviewActivity.getApplication()).isEnglish()) {
			
			this.owner.owner.reviewActivity.showDialog(4);
		}
		else {
			
			this.owner.owner.reviewActivity.showDialog(6);
		}								
	}
}
