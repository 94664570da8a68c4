// Stand-in for the B4A runtime's Msgbox (not served by any registry): keeps the open dialogs so a
// paused activity can close them.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	static final ArrayList<Dialog> open = new ArrayList<Dialog>();

	public static void show(Dialog dialog) {
		open.add(dialog);
		dialog.setOnDismissListener(d -> open.remove(d));
		dialog.show();
	}

	public static void dismiss(boolean addToWaitingList) {
		isDismissing = true;
		for (Dialog d : new ArrayList<Dialog>(open))
			d.dismiss();
	}
}
