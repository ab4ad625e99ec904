/*
 * On click, hides the suggestions list and builds a c_2 from popover_showed_view with content size
 * 690 by 300. It then calls a with startupView as the parent and a rectangle near its centre.
 */
package com.welverix.kuwaitbf;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import d.b.a.a.c_2;

class PopoverClickListener implements View.OnClickListener {
	final iKitab activity;

	PopoverClickListener(iKitab ikitab) {
		this.activity = ikitab;
	}

	public void onClick(View v) {
		// The suggestions list is hidden before the popover opens.
		this.activity.suggestionsList.setVisibility(View.GONE);
		c_2 popoverView = new c_2(this.activity.appContext,
				R.layout.popover_showed_view);
		popoverView.setContentSizeForViewInPopover(new Point(690, 300));

		// The cast requires startupView to be a ViewGroup; any other view type throws
		// ClassCastException.
		ViewGroup parentViewGroup = (ViewGroup) this.activity.startupView;

		popoverView.b();
		// Anchor rectangle around the centre of the startup view
		Rect rect = new Rect(
				(this.activity.startupView.getWidth() / 2) - 210,
				(this.activity.startupView.getHeight() / 2) - 100,
				(this.activity.startupView.getWidth() / 2) + 150,
				(this.activity.startupView.getHeight() / 2) - 205);

		// The rectangle uses sizes read at click time; for a 1000 by 600 startupView it is left
		// 290, top 200, right 650, bottom 95.
		popoverView.a(parentViewGroup, rect, 2, true);
	}
}
