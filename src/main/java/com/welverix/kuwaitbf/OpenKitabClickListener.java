/*
 * Brings the user back to the iKitab activity when tapped.
 */
package com.welverix.kuwaitbf;

import android.content.Intent;
import android.view.View;

/**
 * Returns to the iKitab activity, clearing the activities
 * above it.
 */

class OpenKitabClickListener implements View.OnClickListener {
  
  final listOfBooksActivity activity;
  
  OpenKitabClickListener(listOfBooksActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, 
        iKitab.class);
    
    // With CLEAR_TOP, an iKitab already in the task is brought forward and the activities above it
    // are finished, instead of a second copy being stacked.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    activity.startActivity(intent);
  }
  
}
