/*
 * Serves a MediaStore query from a content provider that Robolectric registers under the "media"
 * authority. Its rows come from the static list videos, and it throws when that list is null. The
 * tests check that button5, or key 133, lists the rows and that choosing one plays its path. They
 * also check that an empty result or a failed query leaves no dialog showing.
 */
package obverel.dsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore.Video.Media;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Button5 lists the device's videos from MediaStore; choosing one plays it. */
public class LocalVideosTest extends Device {
	/**
	 * Static, because Robolectric creates the provider and the test cannot reach it. Each test
	 * sets a new list before it registers the provider.
	 */
	static ArrayList<Object[]> videos = new ArrayList<Object[]>();

	public static class VideoProvider extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		/**
		 * uri, projection, selection and sort order are ignored: each query returns every row in
		 * list order.
		 */
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			if (videos == null)
				throw new IllegalStateException("no media storage");
			// The column order matches the test rows: id, display name, path, title, size in
			// bytes, duration in ms.
			MatrixCursor c = new MatrixCursor(new String[] { Media._ID, Media.DISPLAY_NAME, Media.DATA, Media.TITLE,
					Media.SIZE, Media.DURATION });
			for (Object[] row : videos)
				c.addRow(row);
			return c;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void button5ListsTheVideosAndChoosingOnePlaysIt() {
		videos = new ArrayList<Object[]>();
		videos.add(new Object[] { 1, "zee.mp4", "/sdcard/Movies/zee.mp4", "zee", 1000, 60000 });
		videos.add(new Object[] { 2, "bos.mp4", "/sdcard/DCIM/bos.mp4", "bos", 2000, 90000 });
		// Registering under "media", the MediaStore authority, routes the app's video query to
		// this provider.
		Robolectric.setupContentProvider(VideoProvider.class, "media");
		launch();
		activity._button5.getObject().performClick();
		assertEquals(2, activity._vsgrid3.getSize());
		// The grid shows display names in query order.
		assertEquals("zee.mp4", activity._vsgrid3.GetItem(0));
		assertTrue(shown(activity._vsgrid3));
		assertFalse(shown(activity._vsgrid1) || shown(activity._vsgrid2) || shown(activity._webview1));
		assertFalse(dialogUp());

		// Position 1 plays the DATA path of the second row.
		activity._vsgrid3.getObject().performItemClick(null, 1, 1);
		assertEquals("/sdcard/DCIM/bos.mp4", videoSource());
		assertFalse(shown(activity._vsgrid3) || shown(activity._panel1));
		assertTrue(dialogUp());
	}

	@Test
	public void withoutVideosOrWhenTheQueryFailsTheDialogCloses() {
		videos = new ArrayList<Object[]>();
		Robolectric.setupContentProvider(VideoProvider.class, "media");
		launch();
		// Key 133 is KEYCODE_F3. Here it lists the empty result: no rows and no dialog left up.
		key(133);
		assertEquals(0, activity._vsgrid3.getSize());
		assertFalse(dialogUp());
		// A null list makes the next query throw. The dialog must still close, and the toast text
		// is "Error " with its trailing space.
		videos = null;
		activity._vitamiovideoview1.Pause();
		activity._button5.getObject().performClick();
		assertFalse(dialogUp());
		assertEquals("Error ", ShadowToast.getTextOfLatestToast());
	}
}
