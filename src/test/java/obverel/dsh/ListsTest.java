/*
 * Tests the station lists, the help text, the web view, the screenshot, the sliding control panel
 * and some helper subs of main. Each test launches main with the ACTION_MAIN intent and then acts
 * through clicks, keys or direct sub calls. The lists' sizes, visibility and the loaded stream or
 * page are checked after each step.
 */
package obverel.dsh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.ViewWrapper;

public class ListsTest extends Device {
	private static void assertSameBounds(ViewWrapper<?> a, ViewWrapper<?> b) {
		// Compares all four values as one array, so a failure shows the whole rectangle at once.
		assertArrayEquals(new int[] { a.getLeft(), a.getTop(), a.getWidth(), a.getHeight() },
				new int[] { b.getLeft(), b.getTop(), b.getWidth(), b.getHeight() });
	}

	@Test
	public void theStationListScrollsToACountryAndPlaysAStation() {
		launch();
		activity._button2.getObject().performClick();
		assertTrue(shown(activity._vsgrid1) && shown(activity._vsgrid2));
		assertEquals(4, activity._vsgrid1.getSize());
		// Button2 fills the country grid with 4 rows and the station grid with 24.
		assertEquals(24, activity._vsgrid2.getSize());
		ListView stations = activity._vsgrid2.getObject();
		// Clicks country position 2. The station grid scrolls in posted work, so the clock moves
		// 100 ms before the first visible row is checked against the row named for that country.
		activity._vsgrid1.getObject().performItemClick(null, 2, 2);
		advance(100);
		assertEquals("Duitsland", activity._vsgrid2.GetItem(stations.getFirstVisiblePosition()));
		String playing = videoSource();
		// Row 0 neither plays nor opens a dialog: both lists stay up and the source stays as it
		// was.
		stations.performItemClick(null, 0, 0);
		assertTrue(shown(activity._vsgrid1) && shown(activity._vsgrid2));
		assertFalse(dialogUp());
		assertEquals(playing, videoSource());


		// Row 2 does play: its stream is loaded, the loading dialog shows, both lists and panel1
		// hide, and panel2 and panel3 appear.
		stations.performItemClick(null, 2, 2);
		assertEquals("http://tv.example/nl/npo2/live.m3u8", videoSource());
		assertTrue(dialogUp());
		assertFalse(shown(activity._vsgrid1) || shown(activity._vsgrid2) || shown(activity._panel1));
		assertTrue(shown(activity._panel2) && shown(activity._panel3));
	}

	@Test
	public void stationRowsKeepTheirEmptyColumns() {
		launch();
		// Rows of _list1 are String arrays. A header row keeps all six columns even when they are
		// empty. Column 4 of a station row holds its web address, and _list4 holds the same
		// address at the same index.
		String[] header = (String[]) activity._list1.Get(0), station = (String[]) activity._list1.Get(1);
		assertArrayEquals(new String[] { ">Nederland", "", "", "", "", "" }, header);
		assertEquals("http://www.example/nl/npo1/", station[4]);
		assertEquals("http://www.example/nl/npo1/", activity._list4.Get(1));
	}

	@Test
	public void helpShowsTheUserGuide() throws Exception {
		launch();
		// Key 131 is KEYCODE_F1. It shows _text1 filled with the asset file read as UTF-8 and
		// hides the video, the station list and the web view.
		key(131);
		assertTrue(shown(activity._text1));
		assertEquals(new String(activity.getAssets().open("usertvidnl1.dsh").readAllBytes(), "UTF-8"),
				activity._text1.getObject().getText().toString());
		assertFalse(shown(activity._vitamiovideoview1) || shown(activity._vsgrid2) || shown(activity._webview1));
	}

	@Test
	public void webShowsTheStationPageTheDefaultOrTheInfoPage() {
		launch();
		// With no station chosen yet, button4 loads the default page into a web view that takes
		// _text1's bounds.
		activity._button4.getObject().performClick();
		assertTrue(shown(activity._webview1));
		assertSameBounds(activity._text1, activity._webview1);
		assertEquals("http://www.publisher.example/BrainzNL1.htm", shadowOf(activity._webview1.getObject()).getLastLoadedUrl());
		activity._button2.getObject().performClick();
		// After station row 1 is chosen, button4 loads that row's address, the one kept in _list4.
		activity._vsgrid2.getObject().performItemClick(null, 1, 1);
		activity._button4.getObject().performClick();
		assertEquals("http://www.example/nl/npo1/", shadowOf(activity._webview1.getObject()).getLastLoadedUrl());
		// Key 134 is KEYCODE_F4, which loads a third page.
		key(134);
		assertEquals("http://www.publisher.example/", shadowOf(activity._webview1.getObject()).getLastLoadedUrl());
		activity._button1.getObject().performClick();
		assertFalse(shown(activity._webview1));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aLongPressOnButton1SavesAScreenshot() throws Exception {
		launch();
		activity._button1.getObject().performLongClick();
		File[] shots = new File(activity.getExternalFilesDir(null), "fotos").listFiles();
		assertEquals(1, shots.length);
		assertTrue(shots[0].getName().matches("\\d\\d-\\d\\d-\\d{4}_\\d\\d-\\d\\d-\\d\\d\\.png"));
		byte[] png = Files.readAllBytes(shots[0].toPath());
		assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
		assertEquals("Screenshot saved at: " + main._dirfotos1 + shots[0].getName(), ShadowToast.getTextOfLatestToast());
		// After the activity is recreated, a second long press still saves into the same fotos
		// folder.
		activity = controller.recreate().get();
		advance(10);
		activity._button1.getObject().performLongClick();
		String saved = ShadowToast.getTextOfLatestToast().substring("Screenshot saved at: ".length());
		assertTrue(saved.startsWith(shots[0].getParent()) && new File(saved).isFile());
	}

	@Test
	public void panel2SlidesTheControlsInAndTheyGoOutAgain() {
		launch();
		advance(5000);
		// After 5 s, panel1 rests with its left edge at 320, off the screen to the right.
		assertEquals(320, activity._panel1.getLeft());
		assertTrue(shown(activity._panel2));
		activity._panel2.getObject().performClick();
		assertFalse(shown(activity._panel2) || shown(activity._panel3));
		// 400 ms after panel2 is tapped, panel1 has slid 39 px in, to 281. After 3500 ms more it
		// is back at 320 and panel2 shows again.
		advance(400);
		assertEquals(281, activity._panel1.getLeft());
		advance(3500);
		assertEquals(320, activity._panel1.getLeft());
		assertTrue(shown(activity._panel2));
	}

	@Test
	public void theSubsNothingCallsYetWork() throws Exception {
		ShadowPackageManager pm = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager());
		// Each package gets a launcher activity, so the package manager can find it. Matching is
		// case-insensitive: "ARTI1.DSH" gives 1, while an unknown name gives 0.
		for (String p : new String[] { "arti4android1.demo1.dsh", "arti1.dsh", "brainz1.dsh", "brainz2.dsh" }) {
			ComponentName c = new ComponentName(p, p + ".main");
			pm.addActivityIfNotPresent(c);
			IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
			launcher.addCategory(Intent.CATEGORY_LAUNCHER);
			pm.addIntentFilterForActivity(c, launcher);
		}
		launch();
		assertEquals(1, main._check_package1("ARTI1.DSH"));
		assertEquals(0, main._check_package1("no.such.app"));
		assertEquals("arti4android1.demo1.dsh", main._compare_intents1());
		// With a VIEW intent carrying data, _compare_intents1 returns the empty string.
		activity.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://tv.example/x")));
		assertEquals("", main._compare_intents1());
		activity._vsgrid2.Clear();
		// _doe_hoofdmenu1 refills the cleared station grid with its 24 rows.
		main._doe_hoofdmenu1();
		assertEquals(24, activity._vsgrid2.getSize());
	}
}
