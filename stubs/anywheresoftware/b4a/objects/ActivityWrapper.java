// Stand-in for the B4A runtime's ActivityWrapper (not served by any registry): the activity's
// layout, its layout files and its intent.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper(BA ba, String name) {
		reinitializeForShell(ba, name);
	}

	public void reinitializeForShell(BA ba, String name) {
		setObject((BALayout) ba.vg);
		innerInitialize(ba, name, true);
	}

	/**
	 * Adds the views of res/layout/NAME to the activity and binds each view to the activity's field
	 * _id (a wrapper), which then raises the view's events as id_click and so on.
	 */
	public void LoadLayout(String name, BA ba) throws IllegalAccessException {
		// This stub inflates the Android layout resource of that name, unlike B4A, which loads a
		// .bal layout file from the app's assets.
		int layoutId = ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName());
		int first = getObject().getChildCount();
		LayoutInflater.from(ba.context).inflate(layoutId, getObject(), true);
		for (int i = first; i < getObject().getChildCount(); i++)
			bind(getObject().getChildAt(i), ba);
	}

	@SuppressWarnings("unchecked")
	private static void bind(View v, BA ba) throws IllegalAccessException {
		if (v.getId() != View.NO_ID) {
			String id = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
			try {
				Field f = ba.activity.getClass().getField("_" + id);
				ViewWrapper<View> w = (ViewWrapper<View>) f.get(ba.activity);
				w.setObject(v);
				w.innerInitialize(ba, id, true);
			} catch (NoSuchFieldException e) {
				BA.LogInfo("no field for view " + id);
			}
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bind(((ViewGroup) v).getChildAt(i), ba);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public IntentWrapper GetStartingIntent() {
		IntentWrapper iw = new IntentWrapper();
		iw.setObject(ba.activity.getIntent());
		return iw;
	}

	public void Finish() {
		ba.activity.finish();
	}
}
