// Stand-in for the B4A runtime's BALayout (not served by any registry): an absolute layout whose
// children sit at pixel positions.
package anywheresoftware.b4a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.keywords.Common;

public class BALayout extends ViewGroup {
	private static final int[] POSITION_ATTRS = { android.R.attr.layout_x, android.R.attr.layout_y };

	public BALayout(Context context) {
		super(context);
	}

	public BALayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The scale of layout values: device pixels per dip. */
	public static void setDeviceScale(float scale) {
		Common.Density = scale;
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int left, top;

		public LayoutParams(int left, int top, int width, int height) {
			super(width, height);
			this.left = left;
			this.top = top;
		}

		/** From a layout file: android:layout_x and layout_y give the position. */
		public LayoutParams(Context context, AttributeSet attrs) {
			super(context, attrs);
			TypedArray a = context.obtainStyledAttributes(attrs, POSITION_ATTRS);
			left = a.getDimensionPixelOffset(0, 0);
			top = a.getDimensionPixelOffset(1, 0);
			a.recycle();
		}
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(0, 0, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			child.measure(spec(lp.width, w), spec(lp.height, h));
		}
		setMeasuredDimension(w, h);
	}

	private static int spec(int size, int parentSize) {
		if (size >= 0)
			return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
		return MeasureSpec.makeMeasureSpec(parentSize,
				size == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			child.layout(lp.left, lp.top, lp.left + child.getMeasuredWidth(), lp.top + child.getMeasuredHeight());
		}
	}
}
