/*
 * Gives each test a fresh start of main under Robolectric, as if in a new process. Before each
 * test it resets main's static start state and the B4A runtime's static dialog state. It then sets
 * how every media source decodes and records the shadow of each Vitamio player created, so tests
 * can read what is playing. The helpers launch main through an ActivityController kept for later
 * pause or recreate, move the main looper's clock, deliver keys, and report what is visible.
 */
package obverel.dsh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import anywheresoftware.b4a.objects.ViewWrapper;

/** Android's part in the tests, played by Robolectric as in the start: a fresh process each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class Device {
	/** Streams play for ten minutes; the app's own tones (asset file descriptors) for 0.3 s. */
	static final int CLIP = 600000, TONE = 300;
	ActivityController<main> controller;
	main activity;
	ShadowMediaPlayer video;

	@Before
	public void freshProcess() {
		// main keeps its start state in static fields that outlive one test's activity, so they
		// are reset here so that main takes its first-start path again. The B4A runtime's static
		// progress dialog and static Msgbox list are cleared for the same reason.
		main.isFirst = true;
		main.previousOne = null;
		main.mostCurrent = null;
		ReflectionHelpers.setStaticField(anywheresoftware.b4a.keywords.Common.class, "progressDialog", null);
		ReflectionHelpers.<java.util.List<?>>getStaticField(anywheresoftware.b4a.Msgbox.class, "open").clear();
		media(0);
		// Only Vitamio players are recorded, so other players such as main's _mediaplayer1 never
		// replace video; the field holds the newest Vitamio player.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> {
			if (player instanceof io.vov.vitamio.MediaPlayer)
				video = shadow;
		});
	}

	/** Every stream prepares in delay ms (never when negative). */
	static void media(int delay) {
		// A source whose stored name starts with java.io.FileDescriptor, as that class's default
		// string does, counts as a tone. MediaInfo takes the duration first and then the
		// preparation delay, so tones are ready at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> name(source).startsWith("java.io.FileDescriptor")
				? new ShadowMediaPlayer.MediaInfo(TONE, 0) : new ShadowMediaPlayer.MediaInfo(CLIP, delay));
	}

	static String name(Object dataSource) {
		return ReflectionHelpers.getField(dataSource, "dataSource");
	}

	main launch(Intent intent) {
		// setup() runs main through create, start and resume. The controller is kept so that tests
		// can later pause, recreate or destroy the same activity.
		controller = Robolectric.buildActivity(main.class, intent).setup();
		return activity = controller.get();
	}

	main launch() {
		return launch(new Intent(Intent.ACTION_MAIN));
	}

	static void advance(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The key as the activity gets it, then what it posted. */
	boolean key(int code) {
		// onKeyDown is called directly, so the result is the activity's own answer; idle() then
		// runs the work it posted without moving the clock.
		boolean used = activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
		shadowOf(Looper.getMainLooper()).idle();
		return used;
	}

	String videoSource() {
		return name(video.getDataSource());
	}

	MediaPlayer videoPlayer() {
		return ReflectionHelpers.getField(activity._vitamiovideoview1.getObject(), "player");
	}

	static boolean shown(ViewWrapper<?> view) {
		return view.getObject().getVisibility() == View.VISIBLE;
	}

	static boolean dialogUp() {
		Dialog d = ShadowDialog.getLatestDialog();
		// The latest dialog may already be dismissed, so it counts only while it is still showing.
		return d != null && d.isShowing();
	}
}
