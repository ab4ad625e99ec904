/*
 * Click listener for a MapActivity dialog button; onClick ignores both the dialog and the button
 * id and does nothing.
 */
package com.welverix.kuwaitbf;

import android.content.DialogInterface;

class MapDialogOkListener implements DialogInterface.OnClickListener {
    final MapActivity activity;

    MapDialogOkListener(MapActivity mapactivity) {
        this.activity = mapactivity;
    }

    public void onClick(DialogInterface dialog, int id) {
    }
}
