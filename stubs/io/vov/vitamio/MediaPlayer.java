// Stand-in for Vitamio's MediaPlayer (Vitamio is not served by any registry): Android's own player
// under Vitamio's name, with Vitamio's listener interfaces.
package io.vov.vitamio;

/**
 * Unlike Vitamio's own player class, this one extends Android's player.
 */
public class MediaPlayer extends android.media.MediaPlayer {
	public interface OnBufferingUpdateListener {
		void onBufferingUpdate(MediaPlayer mp, int percent);
	}

	public interface OnCompletionListener {
		void onCompletion(MediaPlayer mp);
	}

	public interface OnErrorListener {
		boolean onError(MediaPlayer mp, int what, int extra);
	}

	public interface OnInfoListener {
		boolean onInfo(MediaPlayer mp, int what, int extra);
	}

	public interface OnPreparedListener {
		void onPrepared(MediaPlayer mp);
	}

	public interface OnSeekCompleteListener {
		void onSeekComplete(MediaPlayer mp);
	}

	public interface OnTimedTextListener {
		void onTimedText(String text);

		void onTimedTextUpdate(byte[] pixels, int width, int height);
	}
}
