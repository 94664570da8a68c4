// Stand-in for the B4A Phone library's PackageManager (not served by any registry): installed
// packages and their launch intents.
package anywheresoftware.b4a.phone;

import android.content.pm.PackageInfo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class PackageManagerWrapper {
	/** The names of the installed packages. */
	public List GetInstalledPackages() {
		List names = new List();
		names.Initialize();
		for (PackageInfo p : BA.applicationContext.getPackageManager().getInstalledPackages(0))
			names.Add(p.packageName);
		return names;
	}

	/** The intent that launches the package; not initialized when it has none. */
	public IntentWrapper GetApplicationIntent(String packageName) {
		IntentWrapper iw = new IntentWrapper();
		iw.setObject(BA.applicationContext.getPackageManager().getLaunchIntentForPackage(packageName));
		return iw;
	}
}
