/*
 * Checks the state after a plain launch, both with and without the file tvstream1.dsh at the root
 * of external storage. In both cases the grids are filled and the hint toast shows. The
 * "Loading..." progress dialog is up for the stream that was chosen. button5 has a bitmap
 * background and the orientation is portrait.
 */
package obverel.dsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends Device {
	private void assertStarted(String stream) {
		assertEquals(24, activity._vsgrid2.getSize());
		assertEquals("NPO 1", activity._vsgrid2.GetItem(1));
		assertEquals(4, activity._vsgrid1.getSize());
		assertEquals("Belgie", activity._vsgrid1.GetItem(1));
		assertEquals("Touch the right side of the screen to show the controls!", ShadowToast.getTextOfLatestToast());
		assertTrue(dialogUp());
		// The dialog must be a ProgressDialog for its message to be read.
		assertEquals("Loading...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
		assertEquals(stream, videoSource());
		assertTrue(activity._button5.getObject().getBackground() instanceof BitmapDrawable);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
	}

	@Test
	public void startPlaysTheStreamNamedOnExternalStorage() throws Exception {
		// Streams need 5000 ms to get ready, so the loading dialog is still showing when it is
		// checked.
		media(5000);
		File root = Environment.getExternalStorageDirectory();
		root.mkdirs();
		// The file's one line becomes the stream to play.
		Files.writeString(new File(root, "tvstream1.dsh").toPath(), "http://tv.example.nl/eigen.m3u8");
		launch();
		assertStarted("http://tv.example.nl/eigen.m3u8");
	}

	@Test
	public void startPlaysTheBuiltInStreamWithoutThatFile() {
		media(5000);
		// Without the file, main plays its built-in stream address.
		launch();
		assertStarted("http://l2cmd5e06780750055356c7f000000.0ba6823bc9259f08.smoote1d.npostreaming.nl/d/live/npo/thematv/journaal24/journaal24.isml/journaal24-audio=128000-video=900000.m3u8");
	}
}
