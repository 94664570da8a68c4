// Stand-in for the B4A Phone library (not served by any registry): the screen orientation.
package anywheresoftware.b4a.phone;

import android.content.pm.ActivityInfo;

import anywheresoftware.b4a.BA;

public class Phone {
	/** 0 landscape, 1 portrait, any other value lets the sensor choose; for the current activity. */
	public void SetScreenOrientation(BA ba, int orientation) {
		ba.sharedProcessBA.activityBA.get().activity.setRequestedOrientation(orientation == 0
				? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				: orientation == 1 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	}
}
