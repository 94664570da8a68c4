/*
 * Drives the B4A Vitamio wrappers outside main, with a BA built on a bare Activity. loadHtSubs
 * registers this class's static methods whose names start with an underscore. Wrappers initialised
 * with the prefix "v" or "c" therefore raise v_prepared, c_shown and the like. Each sub appends a
 * word to the static list events, so the tests compare the order in which events arrived.
 */
package obverel.dsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import anywheresoftware.b4a.BA;
import uk.co.jalmevik.b4a.vitamio.widget.MediaControllerWrapper;
import uk.co.jalmevik.b4a.vitamio.widget.OutlineTextView;
import uk.co.jalmevik.b4a.vitamio.widget.VideoViewWrapper;

/** The Vitamio library as a B4A program uses it: this class's subs get its events. */
public class VitamioTest extends Device {
	/**
	 * Static, because the subs are static methods invoked with no instance; the list is cleared
	 * before each test.
	 */
	static final ArrayList<String> events = new ArrayList<String>();
	/**
	 * The value that _v_error returns. When it is false, a completion event follows the error.
	 */
	static boolean handled;
	private BA ba;

	/**
	 * loadHtSubs drops the leading underscore and lowercases the rest, so this method is the sub
	 * "v_prepared".
	 */
	public static String _v_prepared() {
		return record("prepared");
	}

	public static String _v_complete() {
		return record("complete");
	}

	public static boolean _v_error(int what) {
		record("error " + what);
		return handled;
	}

	public static String _c_shown() {
		return record("shown");
	}

	public static String _c_hidden() {
		return record("hidden");
	}

	private static String record(String event) {
		events.add(event);
		// Returns "" so that each String sub yields a value to its caller.
		return "";
	}

	@Before
	public void program() {
		events.clear();
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// A null process BA gives this BA its own SharedProcessBA, which holds the subs and the
		// pause flag.
		ba = new BA(host, null, null, "obverel.dsh", "test");
		ba.loadHtSubs(VitamioTest.class);
		// The pause flag starts out true, and raiseEvent2 runs no sub while it is set, so no event
		// would be recorded without this line.
		ba.setActivityPaused(false);
	}

	private VideoViewWrapper play(String path) {
		VideoViewWrapper v = new VideoViewWrapper();
		v.Initialize(ba, "v");
		v.SetVideoPath(path);
		// With a delay of 0, the clip is prepared and playing after 10 ms.
		advance(10);
		return v;
	}

	@Test
	public void aPathPlaysAndSeeksUntilItCompletes() {
		VideoViewWrapper v = play("/sdcard/film.mp4");
		assertEquals("[prepared]", events.toString());
		assertTrue(v.IsPlaying());
		assertEquals(CLIP, v.GetDuration());
		// Seeks to 540000 ms. One second later the position is 541000, and 60000 ms more reach the
		// end, which raises complete.
		v.SeekTo(CLIP - 60000);
		advance(1000);
		assertEquals(CLIP - 59000, v.GetCurrentPosition());
		advance(60000);
		assertEquals("[prepared, complete]", events.toString());
		assertFalse(v.IsPlaying());
	}

	@Test
	public void theErrorSubSaysWhetherTheErrorWasHandled() {
		ShadowMediaPlayer.MediaInfo broken = new ShadowMediaPlayer.MediaInfo(CLIP, 0);
		// The error has what = 100 and extra = 0.
		broken.scheduleErrorAtOffset(1000, 100, 0);
		ShadowMediaPlayer.setMediaInfoProvider(source -> broken);
		handled = true;
		play("http://tv.example/broken");
		advance(2000);
		assertEquals("[prepared, error 100]", events.toString());
		handled = false;
		events.clear();
		play("http://tv.example/broken");
		advance(2000);
		assertEquals("[prepared, error 100, complete]", events.toString());
	}

	@Test
	public void setLayoutTakesLeftThenTop() {
		VideoViewWrapper v = play("/sdcard/film.mp4");
		// SetLayout takes left, top, width, height in that order.
		v.SetLayout(10, 20, 300, 200);
		assertEquals(10, v.getLeft());
		assertEquals(20, v.getTop());
	}

	@Test
	public void trackMapsStayUninitializedWithoutTracks() {
		VideoViewWrapper v = play("/sdcard/film.mp4");
		// Without tracks, each map holds no object, so IsInitialized is false.
		assertFalse(v.GetAudioTrackMap(null).IsInitialized());
		assertFalse(v.GetSubTrackMap(null).IsInitialized());
	}

	@Test
	public void theControllerShowsForItsTimeoutWithItsInfoView() {
		MediaControllerWrapper c = new MediaControllerWrapper();
		c.Initialize(ba, "c");
		OutlineTextView info = new OutlineTextView();
		info.Initialize(ba);
		info.SetText("Journaal");
		c.SetInfoView(info.getObject());
		// Show2 shows the controller for 2000 ms, with the info view as its child, and raises
		// shown and then hidden.
		c.Show2(2000);
		assertTrue(c.IsShowing());
		assertSame(c.getObject(), info.getObject().getParent());
		assertEquals("Journaal", info.getObject().getText().toString());
		advance(2000);
		assertFalse(c.IsShowing());
		assertEquals("[shown, hidden]", events.toString());
	}
}
