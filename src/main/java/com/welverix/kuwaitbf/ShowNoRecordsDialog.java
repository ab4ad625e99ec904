package com.welverix.kuwaitbf;

class ShowNoRecordsDialog implements Runnable {
	final SearchBooksTask holder;

	ShowNoRecordsDialog(SearchBooksTask holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		// Re-enables search and closes loading dialog 3 before no-records dialog 4 opens.
		holder.owner.kitab.searchButton.setEnabled(true);
		if (holder.owner.kitab.loadingDialog.isShowing()) {
			holder.owner.kitab.dismissDialog(3);
		}
		holder.owner.kitab.showDialog(4);
	}
}
