// Stand-in for the MediaBrowser B4A library (not served by any registry): the device's videos from
// MediaStore.
package flm.media.browser;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class MediaBrowser {
	private static final String[] COLUMNS = { MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME,
			MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.SIZE,
			MediaStore.Video.Media.DURATION };
	private static final String[] KEYS = { "ID", "DisplayName", "Location", "Title", "Size", "Duration" };
	private Context context;

	public void Initialize(BA ba, String eventName) {
		context = ba.context;
	}

	/**
	 * The videos of the external (true) or internal volume in the given order: six keys a video,
	 * numbered from 0 (DisplayName0, Location0, ...).
	 */
	public Map GetMediaVideoList(boolean external, String sortOrder) {
		Map videos = new Map();
		videos.Initialize();
		Uri uri = external ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.INTERNAL_CONTENT_URI;
		try (Cursor c = context.getContentResolver().query(uri, COLUMNS, null, null, sortOrder)) {
			for (int i = 0; c != null && c.moveToNext(); i++) {
				for (int k = 0; k < KEYS.length; k++)
					videos.Put(KEYS[k] + i, c.getString(c.getColumnIndexOrThrow(COLUMNS[k])));
			}
		}
		return videos;
	}
}
