/*
 * Serves as a dialog button handler. Because onClick is empty, pressing the button has only the
 * dialog's own default effect of closing it.
 */
package com.welverix.kuwaitbf;

import android.content.DialogInterface;

/**
 * Dialog button listener that does nothing.
 */

class KitabConnectionFailedEnListener implements DialogInterface.OnClickListener {

  /**
   * The iKitab reference is held, but onClick never uses it.
   */
  final iKitab kitab;

  KitabConnectionFailedEnListener(iKitab kitab) {
    this.kitab = kitab;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
