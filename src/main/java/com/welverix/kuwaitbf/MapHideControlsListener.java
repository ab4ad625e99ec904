package com.welverix.kuwaitbf;

import android.view.View;

class MapHideControlsListener implements View.OnClickListener {
    final MapActivity activity;

    MapHideControlsListener(MapActivity mapactivity) {
        this.activity = mapactivity;
    }

    public void onClick(View v) {
        // 8 is View.GONE, so the three controls also stop taking layout space.
        this.activity.backPickView.setVisibility(8);
        this.activity.hallPicker.setVisibility(8);
        this.activity.dismissButton.setVisibility(8);
    }
}
