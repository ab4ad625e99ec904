/*
 * Click handler on the startup screen that first hides the suggestions list. It then builds a c_2
 * from popover_showed_view with a 640 by 450 pixel content size, and passes it the startup view
 * and a frame computed from that view's current size.
 */
package com.welverix.kuwaitbf;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import d.b.a.a.c_2;

class InfoPopoverListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		kitab.suggestionsList.setVisibility(ListView.GONE);
		
		c_2 popover = new c_2(kitab.appContext, R.layout.popover_showed_view);
	    
	    // Set popover size in pixels
	    popover.setContentSizeForViewInPopover(new Point(640, 450));
	    
	    ViewGroup vGroup = (ViewGroup) kitab.startupView;
	    // Rect takes left, top, right, bottom around the view's centre, with integer division; an
	    // 800 by 1200 view gives (410, 720, 230, 515).
	    Rect buttonFrame = new Rect((kitab.startupView.getWidth()/2)+10, (kitab.startupView.getHeight()/2)+120, (kitab.startupView.getWidth()/2)-170, (kitab.startupView.getHeight()/2)-85);
	    
	    popover.a();
	    popover.a(vGroup, buttonFrame, 2, true);
	}

	final iKitab kitab;
	
	InfoPopoverListener(iKitab kitab) {
		this.kitab = kitab;
	}
}
