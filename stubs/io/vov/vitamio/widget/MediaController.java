// Stand-in for Vitamio's MediaController (Vitamio is not served by any registry): a bar over its
// anchor view with the file name and an info view, shown for a while and then hidden.
package io.vov.vitamio.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Vitamio's controller floats in a popup window with a play/pause button and a seek bar; this stub
 * is only a bar with the file name and info view, added to the anchor's parent.
 */
public class MediaController extends LinearLayout {
	public interface OnShownListener {
		void onShown();
	}

	public interface OnHiddenListener {
		void onHidden();
	}

	private static final int DEFAULT_TIMEOUT = 3000;
	private final TextView fileName;
	private View anchor;
	private boolean showing;
	private boolean instantSeeking = true;
	private int animationStyle;
	private OnShownListener shownListener;
	private OnHiddenListener hiddenListener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable hideLater = new Runnable() {
		public void run() {
			hide();
		}
	};

	public MediaController(Context context) {
		super(context);
		setBackgroundColor(Color.argb(160, 0, 0, 0));
		fileName = new TextView(context);
		fileName.setTextColor(Color.WHITE);
		addView(fileName);
		setVisibility(GONE);
	}

	/** The controller shows in the anchor's parent. */
	public void setAnchorView(View view) {
		anchor = view;
	}

	/**
	 * Only stored; no animation plays.
	 */
	public void setAnimationStyle(int style) {
		animationStyle = style;
	}

	public void setFileName(String name) {
		fileName.setText(name);
	}

	public void setInstantSeeking(boolean seekWhenDragging) {
		instantSeeking = seekWhenDragging;
	}

	public void setInfoView(OutlineTextView view) {
		if (view.getParent() instanceof ViewGroup)
			((ViewGroup) view.getParent()).removeView(view);
		addView(view);
	}

	public void setOnShownListener(OnShownListener l) {
		shownListener = l;
	}

	public void setOnHiddenListener(OnHiddenListener l) {
		hiddenListener = l;
	}

	public boolean isShowing() {
		return showing;
	}

	public void show() {
		show(DEFAULT_TIMEOUT);
	}

	/** Shows for timeout ms; 0 keeps it up until hide. */
	public void show(int timeout) {
		if (!showing) {
			if (getParent() == null && anchor != null && anchor.getParent() instanceof ViewGroup)
				((ViewGroup) anchor.getParent()).addView(this);
			setVisibility(VISIBLE);
			bringToFront();
			showing = true;
			if (shownListener != null)
				shownListener.onShown();
		}
		handler.removeCallbacks(hideLater);
		if (timeout != 0)
			handler.postDelayed(hideLater, timeout);
	}

	public void hide() {
		if (!showing)
			return;
		handler.removeCallbacks(hideLater);
		setVisibility(GONE);
		showing = false;
		if (hiddenListener != null)
			hiddenListener.onHidden();
	}
}
