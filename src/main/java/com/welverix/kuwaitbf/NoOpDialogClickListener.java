/*
 * A dialog button listener whose click is ignored, so the button does nothing beyond what the
 * dialog itself does.
 */
package com.welverix.kuwaitbf;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final iKitab activity;

    NoOpDialogClickListener(iKitab activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
