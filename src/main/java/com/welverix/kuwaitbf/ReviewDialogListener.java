package com.welverix.kuwaitbf;

import android.content.DialogInterface;

/**
 * Dialog button listener of the review activity that does nothing.
 */

class ReviewDialogListener implements DialogInterface.OnClickListener {

  /**
   * The review activity is held, but onClick never uses it.
   */
  final bookInfoReview review;

  ReviewDialogListener(bookInfoReview review) {
    this.review = review;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
