package obverel.dsh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command: Robolectric plays Android's part and launches obverel.dsh.main as a launcher
 * would (with the extra ARTI1 when -Darti1=URL is given), lets the first layout and the timers run,
 * then writes target/screen.png and prints the app's log and one line of what shows. Run with mvn -q test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		// The device decodes every source as a clip of one second, ready 0.1 s after it is opened.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 100));
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		// An empty or absent arti1 gives a plain launcher start without ARTI1.
		String arti1 = System.getProperty("arti1", "");
		if (!arti1.isEmpty())
			intent.putExtra("ARTI1", arti1);
		main activity = Robolectric.buildActivity(main.class, intent).setup().get();
		// 1.5 s lets the source prepare at 0.1 s and play its one second through, and lets the
		// timers run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

		View root = activity.getWindow().getDecorView();
		// The decor view's size comes from the layout done in setup(). Native graphics make draw
		// paint real pixels.
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		// The path is relative to the working directory, the project root under Maven.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("B4A"))
			System.out.println("log: " + log.msg);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A missing toast prints as null.
		StringBuilder line = new StringBuilder("toast: ").append(ShadowToast.getTextOfLatestToast())
				.append(" | dialog: ").append(dialog != null && dialog.isShowing() ? "up" : "none");
		for (ListView list : new ListView[] { activity._vsgrid1.getObject(), activity._vsgrid2.getObject(),
				activity._vsgrid3.getObject() })
			if (list.isShown())
				line.append(" | list of ").append(list.getCount()).append(" rows");
		// The video view's private uri field; it prints as null when no source was set.
		line.append(" | video: ").append(ReflectionHelpers.<Object>getField(activity._vitamiovideoview1.getObject(), "uri"))
				.append(activity._vitamiovideoview1.IsPlaying() ? " (playing)" : " (not playing)")
				.append(activity.isFinishing() ? " | finished" : "").append(" | screenshot: target/screen.png");
		System.out.println(line);
	}
}
