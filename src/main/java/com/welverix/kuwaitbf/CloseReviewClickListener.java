/*
 * Ends the bookInfoReview screen it was built with, returning to whatever activity lies beneath
 * it.
 */
package com.welverix.kuwaitbf;

import android.view.View;

/**
 * Simply finishes the review activity.
 */

class CloseReviewClickListener implements View.OnClickListener {

  final bookInfoReview review;

  CloseReviewClickListener(bookInfoReview review) {
    this.review = review;
  }

  @Override
  public void onClick(View v) {
    this.review.finish();
  }
}
