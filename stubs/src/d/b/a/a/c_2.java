// A small stand-in for an outside popover widget: only the members this app calls.
package d.b.a.a;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Lays an inflated layout over a ViewGroup, at a set size, centred on an anchor rectangle and
 * kept inside the group; a size larger than the group's inner area shrinks to it. A tap that no
 * clickable child takes closes it.
 */
public class c_2 extends FrameLayout {

	private final View content;
	private Point size = new Point(ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT);

	public c_2(Context context, int layoutId) {
		super(context);
		content = LayoutInflater.from(context).inflate(layoutId, this, false);
		setClickable(true);
	}

	/** Content size in pixels, at most the group's inner size when shown. */
	public void setContentSizeForViewInPopover(Point size) {
		this.size = size;
	}

	/** A set-up step of the outside widget; the stand-in needs none. */
	public void a() {
	}

	/** A set-up step of the outside widget; the stand-in needs none. */
	public void b() {
	}

	/**
	 * Shows the popover over parent. The anchor may come with its corners swapped. The direction
	 * and animation flags are accepted and not used.
	 */
	public void a(ViewGroup parent, Rect anchor, int direction, boolean animated) {
		int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
		int height = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
		LayoutParams params = new LayoutParams(Math.min(size.x, width), Math.min(size.y, height));
		params.leftMargin = Math.max(0, Math.min(anchor.centerX() - params.width / 2,
				width - params.width));
		params.topMargin = Math.max(0, Math.min(anchor.centerY() - params.height / 2,
				height - params.height));
		addView(content, params);
		parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public boolean performClick() {
		super.performClick();
		((ViewGroup) getParent()).removeView(this);
		return true;
	}
}
