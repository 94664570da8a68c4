/*
 * Covers playback in main: the external start, loading, seeking, swipes, keys, lifecycle and
 * Vitamio events. An external start is a launch with the extra ARTI1. It ends by starting the same
 * intent again and finishing, which assertHandedBack checks. Timing runs on the paused main
 * looper, so each advance() runs the timers due in that span. media() sets whether and when
 * streams get ready.
 */
package obverel.dsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class PlaybackTest extends Device {
	static final String EXTERN = "http://tv.example/extern.m3u8";

	private main launchExternal() {
		return launch(new Intent(Intent.ACTION_VIEW).putExtra("ARTI1", EXTERN));
	}

	/** The external start ended: the starting intent again and the activity finishing. */
	private void assertHandedBack() {
		// The activity hands back by starting an intent with the same ARTI1 extra and then
		// finishing, with playback stopped.
		Intent again = shadowOf(activity).getNextStartedActivity();
		assertEquals(EXTERN, again.getStringExtra("ARTI1"));
		assertTrue(activity.isFinishing());
		assertFalse(activity._vitamiovideoview1.IsPlaying());
	}

	/** The player tells the size of the picture, as a device's decoder does. */
	private void reportVideoSize(int width, int height) {
		MediaPlayer player = videoPlayer();
		// Calls, by reflection, the size listener that the video view set on its player, as the
		// player would when it reports a size.
		ReflectionHelpers.<MediaPlayer.OnVideoSizeChangedListener>getField(player, "mOnVideoSizeChangedListener")
				.onVideoSizeChanged(player, width, height);
	}

	private long position() {
		return activity._vitamiovideoview1.GetCurrentPosition();
	}

	private void swipe(float x0, float y0, float x1, float y1) {
		long t = SystemClock.uptimeMillis();
		// ACTION_DOWN at time t and ACTION_UP at t + 200 ms go to panel3. advance(0) then runs
		// what was posted without moving the clock.
		activity._panel3.getObject().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		activity._panel3.getObject().dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x1, y1, 0));
		advance(0);
	}

	@Test
	public void anExternalStreamPlaysOffPanelAndHandsBackOnCompletion() {
		// Streams get ready 2000 ms after they open. At 900 ms one timer tick of 800 ms has
		// passed, so _tijdje4 is 1, and _mediaplayer1 has already left IDLE.
		media(2000);
		launchExternal();
		assertEquals(EXTERN, videoSource());
		advance(900);
		assertEquals(1, main._tijdje4);
		assertNotEquals(ShadowMediaPlayer.State.IDLE, shadowOf(activity._mediaplayer1.getObject()).getState());
		advance(2000);
		assertTrue(activity._vitamiovideoview1.IsPlaying());
		// Once playing, panel1 sits off the screen, its left edge at the layout width.
		assertEquals(activity._layoutval.Width, activity._panel1.getLeft());
		advance(CLIP);
		assertHandedBack();
	}

	@Test
	public void anExternalStartEndsOnTapEscapeBackOrTheLeftEdge() {
		// There are four endings: a tap that moves only 2 by 1 px, key 111 (KEYCODE_ESCAPE), BACK,
		// and moving _gticks1 5000 ms back before focusing _butleft1. Each round destroys the
		// previous activity and resets the statics, because main's state is static.
		Runnable[] ends = { () -> swipe(50, 50, 52, 51), () -> key(111), () -> key(KeyEvent.KEYCODE_BACK), () -> {
			main._gticks1 -= 5000;
			activity._butleft1.getObject().requestFocus();
		} };
		for (Runnable end : ends) {
			if (controller != null)
				controller.pause().stop().destroy();
			freshProcess();
			launchExternal();
			advance(100);
			end.run();
			assertHandedBack();
		}
	}

	@Test
	public void playingClosesTheDialogShowsTheSizeOrARadioBackground() {
		launch();
		advance(300);
		assertFalse(dialogUp());
		// Until a size is reported, the video view shows a bitmap background. The size toast and
		// the cleared background come 250 ms after the report.
		assertTrue(activity._vitamiovideoview1.getObject().getBackground() instanceof BitmapDrawable);
		reportVideoSize(640, 480);
		advance(250);
		assertEquals("640 x 480", ShadowToast.getTextOfLatestToast());
		assertEquals(null, activity._vitamiovideoview1.getObject().getBackground());
	}

	@Test
	@Config(qualifiers = "land")
	public void inLandscapeTheVideoIsCentred() {
		launch();
		advance(300);
		reportVideoSize(640, 480);
		advance(250);
		// 640 x 480 scaled to the height of 320 is 426 wide, (470 - 426) / 2 from the left
		assertEquals(22, activity._vitamiovideoview1.getLeft());
	}

	@Test
	public void loadingGivesUpAfterThirtyTicks() {
		// A negative delay never prepares. The dialog is still up after 29 ticks of 800 ms (23200
		// ms) and gone by 24100 ms. Five ticks later _tijdje4 is still 30, so the count stops
		// there.
		media(-1);
		launch();
		activity._vsgrid2.getObject().performItemClick(null, 1, 1);
		advance(29 * 800);
		assertTrue(dialogUp());
		advance(900);
		assertFalse(dialogUp());
		advance(5 * 800);
		assertEquals(30, main._tijdje4);

		controller.pause().stop().destroy();
		freshProcess();
		media(-1);
		launchExternal();
		// An external start that never gets ready hands back within 31 ticks.
		advance(31 * 800);
		assertHandedBack();
	}

	@Test
	public void keysSeekWithinTheStreamAndTellThePositionEveryThreeSeconds() {
		launch();
		// Key 22 (DPAD_RIGHT) seeks 30000 ms from 0. That is 5% of CLIP's 600000 and 0 whole
		// minutes, hence the toast.
		key(22);
		assertEquals(30000, position());
		assertEquals("Pos: 0 minutes = 5%", ShadowToast.getTextOfLatestToast());
		int toasts = ShadowToast.shownToastCount();
		// Each pair is a key and the position after it. Positions stay within 0 and CLIP: key 20
		// at 0 stays 0, and key 22 at CLIP stays CLIP. Keys 19 and 192 go 300000 forward, while
		// 193 goes back from 300000 to 0.
		int[][] keysAndPositions = { { 21, 0 }, { 20, 0 }, { 19, 300000 }, { 193, 0 }, { 192, 300000 }, { 93, 0 },
				{ 123, CLIP }, { 122, 0 }, { 92, CLIP }, { 22, CLIP }, { 122, 0 } };
		for (int[] kp : keysAndPositions) {
			key(kp[0]);
			assertEquals("key " + kp[0], kp[1], position());
		}
		// The clock does not move during the loop, and no further toast is shown after the first
		// key.
		assertEquals(toasts, ShadowToast.shownToastCount());
	}

	@Test
	public void swipesSeekPastTheirThresholdsOnly() {
		launch();
		// 120 px to the right seeks 30000 forward. 200 px up gives 300000 more, so 330000. 120 px
		// to the left goes back to 300000, and 180 px down goes 300000 back to 0.
		swipe(50, 100, 170, 110);
		assertEquals(30000, position());
		swipe(100, 300, 105, 100);
		assertEquals(330000, position());
		swipe(170, 100, 50, 100);
		assertEquals(300000, position());
		swipe(100, 50, 110, 230);
		assertEquals(0, position());
		// 100 px to the right is under the horizontal threshold, since otherwise the position
		// would be 30000.
		swipe(50, 100, 150, 100);
		swipe(0, 0, 200, 200);
		assertEquals(0, position());
	}

	@Test
	public void backStopsPlaybackAndShowsTheLists() {
		launch();
		advance(10);
		// BACK is consumed: onKeyDown returns true.
		assertTrue(key(KeyEvent.KEYCODE_BACK));
		assertFalse(activity._vitamiovideoview1.IsPlaying());
		assertFalse(shown(activity._vitamiovideoview1));
		assertTrue(shown(activity._vsgrid1) && shown(activity._vsgrid2));
	}

	@Test
	public void aRepeatedFunctionKeyGoesToTheSystemUntilTimer5() {
		launch();
		// Key 132 is KEYCODE_F2, and onKeyDown returns false for it each time. A second press soon
		// after leaves the list hidden, while one after 1200 ms shows it again.
		assertFalse(key(132));
		assertTrue(shown(activity._vsgrid2));
		activity._button1.getObject().performClick();
		assertFalse(key(132));
		assertFalse(shown(activity._vsgrid2));
		advance(1200);
		key(132);
		assertTrue(shown(activity._vsgrid2));
	}

	@Test
	public void pauseStopsAndResumePlaysAgain() {
		launch();
		advance(10);
		controller.pause();
		assertFalse(activity._vitamiovideoview1.IsPlaying());
		controller.resume();
		advance(10);
		assertTrue(activity._vitamiovideoview1.IsPlaying());
	}

	@Test
	public void vitamioEventsReachTheSubs() {
		ShadowMediaPlayer.MediaInfo broken = new ShadowMediaPlayer.MediaInfo(CLIP, 0);
		// The error comes 1000 ms into playback with what = 1, after prepare and after the
		// controller shows. main logs each Vitamio event under the tag B4A, in order.
		broken.scheduleErrorAtOffset(1000, 1, 0);
		ShadowMediaPlayer.setMediaInfoProvider(source -> broken);
		launch();
		advance(5000);
		assertEquals("[VitamioVideoView1_Prepared, VitamioMediaController1_Shown, VitamioVideoView1_Error,"
				+ " VitamioMediaController1_Hidden]", ShadowLog.getLogsForTag("B4A").stream().map(l -> l.msg)
						.filter(m -> m.startsWith("Vitamio")).collect(Collectors.toList()).toString());
	}
}
