package uk.co.jalmevik.b4a.vitamio.widget;

import android.net.Uri;
import android.util.SparseArray;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

/**
 * <p>Wrapper class for Vitamio VideoView.</p>
 * 
 * <p>Provides functionality for displaying media from networked sources.</p>
 */
@BA.ShortName("VitamioVideoView") 
@BA.Version(4.0F)
@BA.ActivityObject
public class VideoViewWrapper extends ViewWrapper<VideoView> {
    
    /** Constant used to report that unspecific error occurred. */
    public static final int MEDIA_ERROR_UNKNOWN = 1;
    /** Constant used to report that the video is invalid for progressive playback. */
    public static final int MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK = 200;
    
    /** Constant used to origin aspect ratio */
    public static final int VIDEO_LAYOUT_ORIGIN = 0;
    /** Constant used to set the aspect ratio to the preview aspect ratio */
    public static final int VIDEO_LAYOUT_SCALE = 1;
    /** Constant used to set the aspect ratio by specify */
    public static final int VIDEO_LAYOUT_STRETCH = 2;
    /** Constant used to set the cropped aspect ratio */
    public static final int VIDEO_LAYOUT_ZOOM = 3;
    
    /** Constant used to return the video quality */
    public static final int VIDEO_QUALITY_HIGH = 16;
    /** Constant used to return the video quality */
    public static final int VIDEO_QUALITY_LOW = -16;
    /** Constant used to return the video quality */
    public static final int VIDEO_QUALITY_MEDIUM = 0;

    /**
     * Holds only the last value passed to SetVideoLayout, starting at VIDEO_LAYOUT_SCALE. It is
     * not read back from the view, so a layout changed on the VideoView directly is not reflected
     * here.
     */
    private int mVideoLayout = VIDEO_LAYOUT_SCALE;
    public static void LIBRARY_DOC() {};

    /**
     * Adds an external subtitle source file (From SD card or internet).
     * 
     * @param SubtitlePath String, path of the external subtitle file
     * */
    public void AddTimedTextSource(String SubtitlePath) {
        getObject().addTimedTextSource(SubtitlePath);
    }

    /**
     * Returns True if pause is allowed. 
     */
    public  boolean CanPause() {
        return getObject().canPause();
    }

    /**
     * Returns True if backward seeking is allowed. 
     */
    public  boolean CanSeekBackward() {
        return getObject().canSeekBackward();
    }

    /**
     * Returns True if forward seeking is allowed. 
     */
    public  boolean CanSeekForward() {
        return getObject().canSeekForward();
    }

    /**
     * Checks if needed libraries are present
     * 
     * @param pBA 
     * @return boolean True if all needed libs are present
     */
    public  boolean CheckVitamioLibs(BA pBA) {
        // The check is made against the calling activity, so pBA must come from an activity
        // context.
        return LibsChecker.checkVitamioLibs(pBA.activity);
    }

    /**
     * Gets the current used audio track. 
     * 
     * @return Int, index of the current used audio track (0, 1 ,2 , ...)
     */
    public int GetAudioTrack() {
        return getObject().getAudioTrack();
    }

    /**
     * Get a Map with FFmpeg audio track info.
     * 
     * @param Encoding String, subtitle encoding, pass null if you don't know.
     * @return anywheresoftware.b4a.objects.collections.Map
     */
    public  Map GetAudioTrackMap(String Encoding) {
        // On a null or empty result, this returns a Map that was never initialized. Callers should
        // check IsInitialized before reading it.
        Map audioTrackMap = new Map();
        SparseArray<String> audioTrackSparseArray = getObject().getAudioTrackMap(Encoding);
        // A null result from the player is treated the same as an empty one.
        if (audioTrackSparseArray!=null) {
            int count = audioTrackSparseArray.size();
            if (count>0) {
                audioTrackMap.Initialize();
                for (int i = 0; i < count; i++) {
                    // Keys come from the SparseArray as they are, for example track indices such
                    // as 1 and 2. They are not renumbered from 0.
                    int key = audioTrackSparseArray.keyAt(i);
                    audioTrackMap.Put(key, audioTrackSparseArray.get(key));
                }
                return audioTrackMap;
            }
        }
        return audioTrackMap;
    }

    /**
     * Gets an indication of how much the content has buffered.
     * 
     * @return Int, percentage (0-100) of the content currently available for buffered by this player.
     */
    public  int GetBufferPercentage() {
        return getObject().getBufferPercentage();
    }

    /**
     * Gets the current play position
     * @return Long, The position in milliseconds
     */
    public  long GetCurrentPosition() {
        return getObject().getCurrentPosition();
    }

    /**
     * Gets the duration of this media.
     * @return Long, the duration in milliseconds
     */
    public  long GetDuration() {
        return getObject().getDuration();
    }

    /**
     * Get the file's meta data encoding
     * @return String, meta data encoding
     */
    public  String GetMetaEncoding() {
        return getObject().getMetaEncoding();
    }
    
    
    
    /**
     * Gets the current play position in milliseconds.
     */
    public long getPosition()
    {
      // Returns the same value as GetCurrentPosition.
      return getObject().getCurrentPosition();
    }

    /**
     * Get a Map of subtitle track info.
     * 
     * @param Encoding String, subtitle encoding, pass null if you don't know.
     * @return Map
     */
    public  Map GetSubTrackMap(String Encoding) {
        // This follows the same rules as GetAudioTrackMap. A null or empty track list gives an
        // uninitialized Map, and keys keep the player's own track ids.
        Map sub_track_map = new Map();
        SparseArray<String> subtrack_sparsearray = getObject().getSubTrackMap(Encoding);
        if (subtrack_sparsearray!=null) {
            int count = subtrack_sparsearray.size();
            if (count>0) {
                sub_track_map.Initialize();
                for (int i = 0; i < count; i++) {
                    int key = subtrack_sparsearray.keyAt(i);
                    sub_track_map.Put(key, subtrack_sparsearray.get(key));
                }
                return sub_track_map;
            }
        }
        return sub_track_map;
    }

    /**
     * Get the subtitle location. 0 within video, 1 outside video, 2 fullscreen.
     * 
     * @return Int, the subtitle location. 
     */
    public  int GetTimedTextLocation() {
        return getObject().getTimedTextLocation();
    }

    /**
     * Get the internal or external subtitle path.
     * 
     * @return String
     */
    public  String GetTimedTextPath() {
        return getObject().getTimedTextPath();
    }

    /**
     * Get the subtitle track. 
     * 
     * @return Int
     */
    public  int GetTimedTextTrack() {
        return getObject().getTimedTextTrack();
    }

    /**
     * Gets the video's aspect ratio (of a single pixel)
     * 
     * @return Float 
     */
    public  float GetVideoAspectRatio() {
        return getObject().getVideoAspectRatio();
    }

    /**
     * Get the video height 
     * 
     * @return Int
     */
    public  int GetVideoHeight() {
        return getObject().getVideoHeight();
    }

    /**
     * Get the video layout 
     * 
     * @return Int
     */
    public  int GetVideoLayout() {
        // Returns the cached value from SetVideoLayout, or VIDEO_LAYOUT_SCALE if it was never
        // called.
        return mVideoLayout;
    }

    /**
     * Get the video width 
     * 
     * @return Int
     */
    public  int GetVideoWidth() {
        return getObject().getVideoWidth();
    }

    /** Standard B4A specific method. */
    @Override public void Initialize(BA pBA, String EventName) {
        super.Initialize(pBA, EventName);
    }

    /** Standard B4A specific method. */
    @Override  @BA.Hide
    public void innerInitialize(final BA pBA, final String pEventName, 
            boolean pKeepOldObject) {

        // When the caller keeps the old object, no new VideoView is created and no listeners are
        // attached. The existing object and its listeners are reused as they are.
        if (!pKeepOldObject)
        {
            VideoView VideoViewInstance = new VideoView(pBA.context);
            // Each listener is attached only if the matching event sub exists when the view is
            // initialized. A sub added later never receives events, because nothing re-registers
            // listeners.
            if (pBA.subExists(pEventName + "_buffering" )) {
                VideoViewInstance.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override public void onBufferingUpdate(MediaPlayer pMediaPlayer,
                            int pPerCent) {
                        pBA.raiseEvent(VideoViewWrapper.this, pEventName + "_buffering", pPerCent);
                    }
                }
                        );
            }
            if (pBA.subExists(pEventName + "_complete" )) {
                VideoViewInstance.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override public void onCompletion(MediaPlayer pMediaPlayer) {
                        pBA.raiseEvent(VideoViewWrapper.this, pEventName + "_complete");
                    }
                }
                        );
            }
            if (pBA.subExists(pEventName + "_error" )) {
                VideoViewInstance.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override public boolean onError(MediaPlayer pMediaPlayer, int pFrameworkError,
                            int pImplementationError) {
                        // The event sub's return value becomes onError's "handled" result. This
                        // means the sub must return a Boolean; it is unboxed on return.
                        return (Boolean)pBA.raiseEvent(VideoViewWrapper.this, pEventName + "_error", pFrameworkError);
                    }
                }
                        );
            }
            if (pBA.subExists(pEventName + "_info" )) {
                VideoViewInstance.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override public boolean onInfo(MediaPlayer pMediaPlayer,
                            int pWhat, int pExtra) {
                        // As with the error event, the value returned by the sub is passed back as
                        // onInfo's result, and the sub must return a Boolean.
                        return (Boolean)pBA.raiseEvent(VideoViewWrapper.this, pEventName + "_info", pWhat, pExtra);
                    }
                }
                        );
            }
            if (pBA.subExists(pEventName + "_prepared" )) {
                VideoViewInstance.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override public void onPrepared(MediaPlayer pMediaPlayer) {
                        pBA.raiseEvent(VideoViewWrapper.this, pEventName + "_prepared");
                    }
                }
                        );
            }
            if (pBA.subExists(pEventName + "_seekcomplete" )) {
                VideoViewInstance.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override public void onSeekComplete(MediaPlayer pMediaPlayer) {
                        pBA.raiseEvent(VideoViewWrapper.this, pEventName + "_seekcomplete");
                    }
                }
                        );
            }
            // Both flags are captured once, when the view is initialized. One timed-text listener
            // serves both events, so it is registered if either sub exists. Each callback then
            // fires only its own event.
            final boolean bitmapSubtitleUpdated = pBA.subExists(pEventName + "_bitmapsubtitleupdated" );
            final boolean textSubtitleUpdated = pBA.subExists(pEventName + "_textsubtitleupdated" );
            if ( bitmapSubtitleUpdated || textSubtitleUpdated ) {
                VideoViewInstance.setOnTimedTextListener(new MediaPlayer.OnTimedTextListener() {

                    // Raw subtitle pixels are passed through with their width and height. No
                    // conversion to a bitmap happens here.
                    @Override public void onTimedTextUpdate(byte[] pixels, int width, int height) {
                        if ( bitmapSubtitleUpdated ) {
                            pBA.raiseEvent(VideoViewWrapper.this, pEventName + "_bitmapsubtitleupdated", pixels, width, height);
                        }
                    }

                    @Override public void onTimedText(String text) {
                        if ( textSubtitleUpdated ) {
                            pBA.raiseEvent(VideoViewWrapper.this, pEventName + "_textsubtitleupdated", text);
                        }
                    }

                }
                        );
            }
            // The new view becomes the wrapped object before the superclass runs. The superclass
            // is then told to keep it, so it does not create or replace the object.
            setObject(VideoViewInstance);
        }
        // This is always called with true, so the superclass never builds its own view, whatever
        // pKeepOldObject was.
        super.innerInitialize(pBA, pEventName, true);
    }

    
    /**
     * Indicates whether the media is buffering at this point.
     */
    public boolean IsBuffering() {
        return getObject().isBuffering();
    }

    /**
     * Check if the player is playing media.
     * 
     * @return Boolean
     */
    public  boolean IsPlaying() {
        return getObject().isPlaying();
    }

    /**
     * Determines whether this VideoView is currently valid, that is, if it can be used for playback.
     * 
     * @return Boolean
     */
    public  boolean IsValid() {
        return getObject().isValid();
    }

    /**
     * Pauses current play.
     */
    public  void Pause() {
        getObject().pause();
    }

    /**
     * Resumes the video.
     */
    public  void Resume() {
        getObject().resume();
    }

    /**
     * Seeks the media to the specified position. 
     * A content URL source is expected.
     * 
     * @param Milliseconds Long
     */
    public  void SeekTo(long Milliseconds) {
        getObject().seekTo(Milliseconds);
    }

    /**
     * Select an audio track.
     * 
     * @param AudioIndex Int, select the audio index (1, 2, ...) using getAudioTrackMap
     */
    public  void SetAudioTrack(int AudioIndex) {
        // Indices are the keys returned by GetAudioTrackMap.
        getObject().setAudioTrack(AudioIndex);
    }

    /**
     * Sets the buffer size for preparing to play a URI.
     * If it's called multi times, only the last one configuration will take effect, 
     * Call it before setVideoPath/setVideoUri.
     * 
     * @param BufferSize Int
     */
    public  void SetBufferSize(int BufferSize) {
        // Per the doc, only the last call before SetVideoPath or SetVideoUri takes effect.
        getObject().setBufferSize(BufferSize);
    }

    /**
     * Sets layout for this view.
     * 
     * @param Left Int
     * @param Top Int
     * @param Width Int
     * @param Height Int
     */
    @Override public void SetLayout(int Left, int Top, int Width, int Height) {
        super.SetLayout(Left, Top, Width, Height);
    }

    /**
     * Sets the media controller to the video view.
     * MediaController is the view which contains play, pause, seeking functionality.
     * 
     * @param mediaController MediaController
     */
    public  void SetMediaController(MediaController mediaController) {
        getObject().setMediaController(mediaController);
    }

    /**
     * Set the file's meta data encoding.
     * Meta data is usually included in MKV, MP4 files.
     * 
     * @param Encoding String
     */
    public  void SetMetaEncoding(String Encoding) {
        getObject().setMetaEncoding(Encoding);
    }

    
    
    /**
     * Seeks the media to the given position in milliseconds.
     */
    public void setPosition(int MilliSeconds) {
        // The int argument is widened to long for seekTo. This limits the reachable position to
        // Integer.MAX_VALUE milliseconds, about 24.8 days.
        getObject().seekTo(MilliSeconds);
    }
    
    
    
    /**
     * Set a subtitle track. When open a video with multi subtitle tracks, you can use this method to set a track. 
     * VideoView will automatically select the first subtitle track. You can know subtitle track count through the log.
     * 
     * @param TrackId Int
     */
    public  void SetSubTrack(int TrackId) {
        // Track ids are the keys returned by GetSubTrackMap.
        getObject().setSubTrack(TrackId);
    }

    /**
     * Set the subtitle encoding. VideoView will guess the encoding. 
     * You can call this method to specific the encoding if that's incorrect. You can see the encoding through the log.
     * 
     * @param Encoding String
     */
    public void SetTimedTextEncoding(String Encoding) {
        getObject().setTimedTextEncoding(Encoding);
    }

    /**
     * Show or hide the TimedText. VideoView will automatically call .setTimedTextShow(false) when it shows a bitmap subtitle. 
     * Since the subtitleListener can't get the picture data until the next subtitle exists. 
     * So if you want to get the subtitle picture data, you can call this method at last when you get a BITMAP_SUBTITLE
     * 
     * @param Shown boolean, false will hide the subtitle text
     */
    public void SetTimedTextShown(boolean Shown) {
        getObject().setTimedTextShown(Shown);
    }

    /**
     * Set video chroma
     * 
     * @param Chroma int, "RGBA" -- CHROMA RGBA "YV12" -- CHROMA YV12
     */
    public void SetVideoChroma(int Chroma) {
        getObject().setVideoChroma(Chroma);
    }

    /**
     * Set the video layout
     * 
     * Params:
     *    VIDEO_LAYOUT - int, layout to use
     *        VIDEO_LAYOUT_ORIGIN = 0; original
     *        VIDEO_LAYOUT_SCALE = 1; best fit
     *        VIDEO_LAYOUT_STRETCH = 2; stretch
     *        VIDEO_LAYOUT_ZOOM = 3;
     *    AspectRatio - float, aspect
     * 
     * @param VIDEO_LAYOUT int
     * @param AspectRatio float
     */
    public void SetVideoLayout(int VIDEO_LAYOUT, float AspectRatio) {
        // The cached layout is updated only after the view accepts the call. If setVideoLayout
        // throws, the old cached value stays.
        getObject().setVideoLayout(VIDEO_LAYOUT, AspectRatio);
        mVideoLayout = VIDEO_LAYOUT;
    }

    /**
     * Sets the path of the video source.
     * A content URL source.
     * 
     * @param VideoPath String
     */
    public void SetVideoPath(String VideoPath) {
        getObject().setVideoPath(VideoPath);
    }

    /**
     * Sets video quality.
     * 
     * Quality: Int, range from VIDEO_QUALITY_HIGH to VIDEO_QUALITY_LOW.
     *        VIDEO_QUALITY_HIGH = 16;
     *        VIDEO_QUALITY_MEDIUM = 0;
     *        VIDEO_QUALITY_LOW = -16;
     *
     * @param VIDEO_QUALITY Int, quality of video
     */
    public void SetVideoQuality(int VIDEO_QUALITY) {
        // Expected values run from -16 (low) through 0 (medium) to 16 (high).
        getObject().setVideoQuality(VIDEO_QUALITY);
    }

    /**
     * Sets the Uri of the video source.
     * 
     * @param uri android.net.Uri
     */
    public void SetVideoUri(Uri uri) {
        getObject().setVideoURI(uri);
    }

    /**
     * Sets the playback volume. 
     * 
     * @param LeftVolume Float, left volume scalar
     * @param RightVolume Float, right volume scalar
     */
    public void SetVolume(float LeftVolume, float RightVolume) {
        getObject().setVolume(LeftVolume, RightVolume);
    }

    /**
     * Starts playback.
     */
    public  void Start() {
        getObject().start();
    }

    /**
     * Stops playback.
     */
    public  void StopPlayback() {
        getObject().stopPlayback();
    }

    /**
     * Suspends playback without resetting or releasing the MediaPlayer.
     */
    public  void Suspend() {
        getObject().suspend();
    }
}
