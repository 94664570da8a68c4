// Stand-in for Vitamio's LibsChecker (Vitamio is not served by any registry): the stand-in plays
// through android.media.MediaPlayer and needs no native libraries.
package io.vov.vitamio;

import android.app.Activity;

public class LibsChecker {
	/**
	 * Always true in this stub; Vitamio's can return false while its native libraries are not yet
	 * set up.
	 */
	public static boolean checkVitamioLibs(Activity activity) {
		return true;
	}
}
