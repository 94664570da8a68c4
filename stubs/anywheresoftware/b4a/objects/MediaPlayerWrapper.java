// Stand-in for the B4A runtime's MediaPlayerWrapper (not served by any registry): plays one sound
// file at a time.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
	public void Initialize() {
		setObject(new MediaPlayer());
	}

	/** Loads a file from the assets or from a folder, ready to play. */
	public void Load(String dir, String fileName) throws IOException {
		MediaPlayer mp = getObject();
		mp.reset();
		if (dir.equals(Common.File.getDirAssets())) {
			AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName);
			mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
		} else {
			mp.setDataSource(new java.io.File(dir, fileName).getPath());
		}
		mp.prepare();
	}

	public void Play() {
		getObject().start();
	}

	public boolean IsPlaying() {
		return getObject().isPlaying();
	}

	public int getDuration() {
		return getObject().getDuration();
	}

	public int getPosition() {
		return getObject().getCurrentPosition();
	}
}
