// Stand-in for the B4A Gestures library (not served by any registry): raises a sub for each touch
// on a view.
package anywheresoftware.b4a.agraham.gestures;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

public class Gestures {
	public final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public final int ACTION_UP = MotionEvent.ACTION_UP;
	public final int ACTION_MOVE = MotionEvent.ACTION_MOVE;

	/** Raises sub(view, pointerId, action, x, y); its Boolean tells whether the touch was used. */
	public void SetOnTouchListener(final BA ba, View view, final String sub) {
		view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent ev) {
				int index = ev.getActionIndex();
				Object used = ba.raiseEvent(v, sub, v, ev.getPointerId(index), ev.getActionMasked(), ev.getX(index),
						ev.getY(index));
				return Boolean.TRUE.equals(used);
			}
		});
	}
}
