// Stand-in for the B4A runtime's ViewWrapper (not served by any registry): a view with its
// position in a BALayout and its events raised by name.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;
	protected String eventName;

	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
	}

	/** Subclasses make the view when keepOldObject is false; here its events are set. */
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		this.ba = ba;
		this.eventName = eventName;
		final T view = getObject();
		if (view.getId() == View.NO_ID)
			view.setId(++lastId);
		if (ba.subExists(eventName + "_click")) {
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(view, eventName + "_click");
				}
			});
		}
		if (ba.subExists(eventName + "_longclick")) {
			view.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					ba.raiseEvent(view, eventName + "_longclick");
					return true;
				}
			});
		}
		if (ba.subExists(eventName + "_focuschanged")) {
			view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				public void onFocusChange(View v, boolean hasFocus) {
					ba.raiseEvent(view, eventName + "_focuschanged", hasFocus);
				}
			});
		}
	}

	private BALayout.LayoutParams params() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp instanceof BALayout.LayoutParams)
			return (BALayout.LayoutParams) lp;
		BALayout.LayoutParams p = new BALayout.LayoutParams(0, 0, lp == null ? 0 : lp.width, lp == null ? 0 : lp.height);
		getObject().setLayoutParams(p);
		return p;
	}

	public int getLeft() {
		return params().left;
	}

	public int getTop() {
		return params().top;
	}

	public int getWidth() {
		return getObject().getLayoutParams().width;
	}

	public int getHeight() {
		return getObject().getLayoutParams().height;
	}

	public void setLeft(int left) {
		layout(left, getTop(), getWidth(), getHeight());
	}

	public void setTop(int top) {
		layout(getLeft(), top, getWidth(), getHeight());
	}

	public void setWidth(int width) {
		layout(getLeft(), getTop(), width, getHeight());
	}

	public void setHeight(int height) {
		layout(getLeft(), getTop(), getWidth(), height);
	}

	public void SetLayout(int left, int top, int width, int height) {
		layout(left, top, width, height);
	}

	private void layout(int left, int top, int width, int height) {
		BALayout.LayoutParams lp = params();
		lp.left = left;
		lp.top = top;
		lp.width = width;
		lp.height = height;
		getObject().requestLayout();
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void BringToFront() {
		getObject().bringToFront();
		if (getObject().getParent() instanceof View)
			((View) getObject().getParent()).invalidate();
	}

	public void SendToBack() {
		if (getObject().getParent() instanceof ViewGroup) {
			ViewGroup parent = (ViewGroup) getObject().getParent();
			parent.removeView(getObject());
			parent.addView(getObject(), 0);
		}
	}

	public boolean RequestFocus() {
		return getObject().requestFocus();
	}

	public void RemoveView() {
		if (getObject().getParent() instanceof ViewGroup)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	/** A bitmap stretched over the view, or none for null. */
	public void SetBackgroundImage(Bitmap bitmap) {
		getObject().setBackground(bitmap == null ? null
				: new android.graphics.drawable.BitmapDrawable(getObject().getResources(), bitmap));
	}
}
