package com.welverix.kuwaitbf;

class ShowDialogRunnable
implements Runnable {

	final BookSearchTask2 owner;
	
	ShowDialogRunnable(BookSearchTask2 owner) {
	
		super();
		this.owner = owner;
	}
	
	public void run() {
	
		owner.parent.activity.showDialog(2);
	}
}
