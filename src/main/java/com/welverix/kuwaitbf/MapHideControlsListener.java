/*
 * On click, hides the map's back-pick view, hall picker and dismiss button together.
 * MapShowControlsListener makes the same three visible again.
 */
package com.welverix.kuwaitbf;

import android.view.View;

class MapHideControlsListener implements View.OnClickListener {
    final MapActivity activity;

    MapHideControlsListener(MapActivity mapactivity) {
        this.activity = mapactivity;
    }

    public void onClick(View v) {
        // The three controls also stop taking layout space.
        this.activity.backPickView.setVisibility(View.GONE);
        this.activity.hallPicker.setVisibility(View.GONE);
        this.activity.dismissButton.setVisibility(View.GONE);
    }
}
