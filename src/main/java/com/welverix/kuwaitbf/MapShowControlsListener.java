package com.welverix.kuwaitbf;

import android.view.View;

class MapShowControlsListener implements View.OnClickListener {
    final MapActivity activity;

    MapShowControlsListener(MapActivity mapactivity) {
        this.activity = mapactivity;
    }

    public void onClick(View v) {
        // 0 is View.VISIBLE; the three map controls are always shown together.
        this.activity.backPickView.setVisibility(0);
        this.activity.hallPicker.setVisibility(0);
        this.activity.dismissButton.setVisibility(0);
    }
}
