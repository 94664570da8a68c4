// Stand-in for Vitamio's VideoView (Vitamio is not served by any registry): a surface that plays a
// path or URI through android.media.MediaPlayer and passes its events on under Vitamio's names.
package io.vov.vitamio.widget;

import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

import io.vov.vitamio.MediaPlayer;

public class VideoView extends SurfaceView {
	private static final int MEDIA_ERROR_UNKNOWN = 1;
	private Uri uri;
	private MediaPlayer player;
	private boolean prepared;
	private boolean buffering;
	private int bufferPercentage;
	private int videoWidth, videoHeight;
	private long seekWhenPrepared;
	// the target of a seek under way, read as the position until the player has got there
	private long seekingTo = -1;
	private MediaController mediaController;
	private String metaEncoding;
	private String timedTextPath;
	// Settings of Vitamio's renderer, kept for the next source; Android's player chooses its own.
	private int videoQuality, videoChroma, bufferSize, videoLayout;
	private float aspectRatio;
	private String timedTextEncoding;
	private boolean timedTextShown = true;
	private MediaPlayer.OnBufferingUpdateListener onBufferingUpdate;
	private MediaPlayer.OnCompletionListener onCompletion;
	private MediaPlayer.OnErrorListener onError;
	private MediaPlayer.OnInfoListener onInfo;
	private MediaPlayer.OnPreparedListener onPrepared;
	private MediaPlayer.OnSeekCompleteListener onSeekComplete;
	private MediaPlayer.OnTimedTextListener onTimedText;

	public VideoView(Context context) {
		super(context);
		getHolder().addCallback(new SurfaceHolder.Callback() {
			public void surfaceCreated(SurfaceHolder holder) {
				if (player != null)
					player.setDisplay(holder);
			}

			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			}

			public void surfaceDestroyed(SurfaceHolder holder) {
				if (player != null)
					player.setDisplay(null);
			}
		});
	}

	public void setVideoPath(String path) {
		setVideoURI(Uri.parse(path));
	}

	public void setVideoURI(Uri uri) {
		this.uri = uri;
		seekWhenPrepared = 0;
		openVideo();
	}

	/** Opens the source and starts playing it once it is prepared. */
	private void openVideo() {
		release();
		if (uri == null)
			return;
		player = new MediaPlayer();
		final MediaPlayer mp = player;
		mp.setOnVideoSizeChangedListener((p, width, height) -> {
			videoWidth = width;
			videoHeight = height;
		});
		mp.setOnPreparedListener(p -> {
			prepared = true;
			videoWidth = mp.getVideoWidth();
			videoHeight = mp.getVideoHeight();
			if (onPrepared != null)
				onPrepared.onPrepared(mp);
			if (seekWhenPrepared != 0)
				seekTo(seekWhenPrepared);
			start();
		});
		mp.setOnCompletionListener(p -> {
			if (onCompletion != null)
				onCompletion.onCompletion(mp);
		});
		mp.setOnErrorListener((p, what, extra) -> onError != null && onError.onError(mp, what, extra));
		mp.setOnInfoListener((p, what, extra) -> {
			if (what == android.media.MediaPlayer.MEDIA_INFO_BUFFERING_START)
				buffering = true;
			else if (what == android.media.MediaPlayer.MEDIA_INFO_BUFFERING_END)
				buffering = false;
			return onInfo != null && onInfo.onInfo(mp, what, extra);
		});
		mp.setOnBufferingUpdateListener((p, percent) -> {
			bufferPercentage = percent;
			if (onBufferingUpdate != null)
				onBufferingUpdate.onBufferingUpdate(mp, percent);
		});
		mp.setOnSeekCompleteListener(p -> {
			seekingTo = -1;
			if (onSeekComplete != null)
				onSeekComplete.onSeekComplete(mp);
		});
		// Only text reaches the listener; Vitamio also delivers image subtitles through
		// onTimedTextUpdate, which this stub never calls.
		mp.setOnTimedTextListener((p, text) -> {
			if (onTimedText != null)
				onTimedText.onTimedText(text == null ? null : text.getText());
		});
		try {
			mp.setDataSource(getContext(), uri);
			if (isValid())
				mp.setDisplay(getHolder());
			mp.prepareAsync();
		} catch (IOException | IllegalArgumentException | IllegalStateException e) {
			if (onError != null)
				onError.onError(mp, MEDIA_ERROR_UNKNOWN, 0);
		}
	}

	private void release() {
		if (player != null) {
			player.reset();
			player.release();
			player = null;
		}
		prepared = false;
		seekingTo = -1;
		buffering = false;
		bufferPercentage = 0;
		videoWidth = videoHeight = 0;
	}

	private boolean ready() {
		return player != null && prepared;
	}

	public void setMediaController(MediaController controller) {
		if (mediaController != null)
			mediaController.hide();
		mediaController = controller;
		if (controller != null)
			controller.setAnchorView(this);
	}

	public void start() {
		if (ready()) {
			player.start();
			if (mediaController != null)
				mediaController.show();
		}
	}

	public void pause() {
		if (ready() && player.isPlaying())
			player.pause();
	}

	/** Opens the source again after suspend. */
	public void resume() {
		if (player == null)
			openVideo();
	}

	/** Lets the player go, keeping the source and position for resume. */
	public void suspend() {
		if (ready())
			seekWhenPrepared = player.getCurrentPosition();
		release();
	}

	public void stopPlayback() {
		if (player != null)
			player.stop();
		release();
	}

	public boolean isPlaying() {
		return ready() && player.isPlaying();
	}

	public boolean isBuffering() {
		return buffering;
	}

	public int getBufferPercentage() {
		return player != null ? bufferPercentage : 0;
	}

	/** Whether the surface to show the video on is there. */
	public boolean isValid() {
		android.view.Surface surface = getHolder().getSurface();
		return surface != null && surface.isValid();
	}

	public boolean canPause() {
		return ready();
	}

	public boolean canSeekBackward() {
		return ready();
	}

	public boolean canSeekForward() {
		return ready();
	}

	/** In ms; -1 while nothing is prepared. */
	public long getDuration() {
		return ready() ? player.getDuration() : -1;
	}

	public long getCurrentPosition() {
		if (!ready())
			return 0;
		return seekingTo >= 0 ? seekingTo : player.getCurrentPosition();
	}

	public void seekTo(long msec) {
		if (ready()) {
			seekingTo = msec;
			player.seekTo((int) msec);
			seekWhenPrepared = 0;
		} else {
			seekWhenPrepared = msec;
		}
	}

	public int getVideoWidth() {
		return videoWidth;
	}

	public int getVideoHeight() {
		return videoHeight;
	}

	public float getVideoAspectRatio() {
		int h = getVideoHeight();
		return h == 0 ? 0f : (float) getVideoWidth() / h;
	}

	public void setVolume(float left, float right) {
		if (player != null)
			player.setVolume(left, right);
	}

	/** The player's tracks of one type, by track index, named by language. */
	private SparseArray<String> tracks(int type) {
		SparseArray<String> map = new SparseArray<String>();
		if (!ready())
			return map;
		android.media.MediaPlayer.TrackInfo[] info = player.getTrackInfo();
		for (int i = 0; info != null && i < info.length; i++) {
			if (info[i].getTrackType() == type)
				map.put(i, info[i].getLanguage());
		}
		return map;
	}

	/**
	 * The encoding is ignored here; Vitamio uses it to read track names, while the stub names each
	 * track by the language Android's player reports.
	 */
	public SparseArray<String> getAudioTrackMap(String encoding) {
		return tracks(android.media.MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO);
	}

	public SparseArray<String> getSubTrackMap(String encoding) {
		return tracks(android.media.MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT);
	}

	public int getAudioTrack() {
		return ready() ? player.getSelectedTrack(android.media.MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) : -1;
	}

	public void setAudioTrack(int index) {
		if (ready())
			player.selectTrack(index);
	}

	public void setSubTrack(int trackId) {
		if (ready())
			player.selectTrack(trackId);
	}

	public int getTimedTextTrack() {
		return ready() ? player.getSelectedTrack(android.media.MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) : -1;
	}

	/** An external SubRip file for the prepared source. */
	public void addTimedTextSource(String path) {
		timedTextPath = path;
		try {
			if (ready())
				player.addTimedTextSource(path, android.media.MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
		} catch (IOException | IllegalArgumentException e) {
			if (onError != null)
				onError.onError(player, MEDIA_ERROR_UNKNOWN, 0);
		}
	}

	public String getTimedTextPath() {
		return timedTextPath;
	}

	/** The stand-in keeps subtitles within the video (location 0). */
	public int getTimedTextLocation() {
		return 0;
	}

	/**
	 * Only stored; the stub never uses it to read subtitle files.
	 */
	public void setTimedTextEncoding(String encoding) {
		timedTextEncoding = encoding;
	}

	/**
	 * Only stored; unlike Vitamio, hiding subtitles here does not stop timed text from reaching
	 * the listener.
	 */
	public void setTimedTextShown(boolean shown) {
		timedTextShown = shown;
	}

	public String getMetaEncoding() {
		return metaEncoding;
	}

	/**
	 * Only stored; the stub reads no metadata with it.
	 */
	public void setMetaEncoding(String encoding) {
		metaEncoding = encoding;
	}

	public void setVideoQuality(int quality) {
		videoQuality = quality;
	}

	public void setVideoChroma(int chroma) {
		videoChroma = chroma;
	}

	public void setBufferSize(int size) {
		bufferSize = size;
	}

	/**
	 * Vitamio resizes the view to the layout and ratio here; the stub only stores both, so the
	 * surface keeps the size its layout gives it.
	 */
	public void setVideoLayout(int layout, float aspectRatio) {
		videoLayout = layout;
		this.aspectRatio = aspectRatio;
	}

	public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener l) {
		onBufferingUpdate = l;
	}

	public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
		onCompletion = l;
	}

	public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
		onError = l;
	}

	public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
		onInfo = l;
	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
		onPrepared = l;
	}

	public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener l) {
		onSeekComplete = l;
	}

	public void setOnTimedTextListener(MediaPlayer.OnTimedTextListener l) {
		onTimedText = l;
	}
}
