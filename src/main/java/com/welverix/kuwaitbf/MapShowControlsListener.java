/*
 * On click, makes the back-pick view, hall picker and dismiss button visible. This undoes
 * MapHideControlsListener, which sets the same three to GONE.
 */
package com.welverix.kuwaitbf;

import android.view.View;

class MapShowControlsListener implements View.OnClickListener {
    final MapActivity activity;

    MapShowControlsListener(MapActivity mapactivity) {
        this.activity = mapactivity;
    }

    public void onClick(View v) {
        // The three map controls are always shown together.
        this.activity.backPickView.setVisibility(View.VISIBLE);
        this.activity.hallPicker.setVisibility(View.VISIBLE);
        this.activity.dismissButton.setVisibility(View.VISIBLE);
    }
}
