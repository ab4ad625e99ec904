package com.welverix.kuwaitbf;

class ShowDialogThreeRunnable2 implements Runnable {
    final SearchButtonClickListener listener;

    ShowDialogThreeRunnable2(SearchButtonClickListener searchbuttonclicklistener) {
        this.listener = searchbuttonclicklistener;
    }

    public void run() {
        // Shows dialog 3 on the review screen held by the listener.
        this.listener.review.showDialog(3);
    }
}
