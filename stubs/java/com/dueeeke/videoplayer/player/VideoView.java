// Stand-in for the dueeeke video player: a FrameLayout that keeps its url and play state and plays
// through a platform android.widget.VideoView child, with an optional controller view laid on
// top. The screen scale value is kept; the platform view always fits the whole picture in the
// box. It counts as full screen when it covers the whole display. Only the members this app
// (and its subclass) call.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class VideoView extends FrameLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSED = 2;

    private final android.widget.VideoView surface;
    private View controller;
    private String url;
    private int state = STATE_IDLE;
    private int screenScale;
    private boolean enableAudioFocus;
    private final AudioManager.OnAudioFocusChangeListener focusListener = focusChange -> {
        // Only a loss of focus is handled here: a regained focus does not resume playback, and a
        // request to duck is ignored. The library's audio focus helper resumes playback when focus
        // comes back and lowers the volume when asked to duck.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            pause();
        }
    };

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surface = new android.widget.VideoView(context);
        surface.setOnCompletionListener(mp -> {
            state = STATE_PAUSED;
            abandonAudioFocus();
        });
        surface.setOnErrorListener((mp, what, extra) -> {
            state = STATE_IDLE;
            abandonAudioFocus();
            return true; // no platform error dialog
        });
        // The platform view makes itself focusable and takes focus; the library's player takes
        // none, so a rebound page in a list does not pull the list back to it.
        surface.setFocusable(false);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** The video to play; a playing or paused video is released first. */
    public void setUrl(String url) {
        if (state != STATE_IDLE) {
            release();
        }
        this.url = url;
    }

    /** Lays the controller view over the picture, replacing the previous one. */
    public void setVideoController(View controller) {
        // Any View is accepted here and is only laid over the picture; it gets no player to drive.
        // The library takes a BaseVideoController and binds it to this player.
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setScreenScale(int screenScale) {
        this.screenScale = screenScale;
    }

    /** When on, playing asks for audio focus and pauses when another app takes it. */
    public void setEnableAudioFocus(boolean enableAudioFocus) {
        this.enableAudioFocus = enableAudioFocus;
    }

    /** Starts (or restarts) playback of the url; does nothing without a url. */
    public void start() {
        if (url == null || url.isEmpty() || state == STATE_PLAYING) {
            return;
        }
        if (state == STATE_IDLE) {
            surface.setVideoURI(Uri.parse(url));
        }
        if (enableAudioFocus) {
            AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (audio != null) {
                audio.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
        }
        surface.start();
        state = STATE_PLAYING;
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            surface.pause();
            state = STATE_PAUSED;
        }
    }

    public void resume() {
        if (state == STATE_PAUSED) {
            surface.start();
            state = STATE_PLAYING;
        }
    }

    /** Stops playback and frees the player; the url is kept, so start() plays it again. */
    public void release() {
        surface.stopPlayback();
        abandonAudioFocus();
        state = STATE_IDLE;
    }

    /** True when this view is shown and covers the whole display. */
    public boolean isFullScreen() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return isShown() && getWidth() >= dm.widthPixels && getHeight() >= dm.heightPixels;
    }

    private void abandonAudioFocus() {
        if (enableAudioFocus) {
            AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (audio != null) {
                audio.abandonAudioFocus(focusListener);
            }
        }
    }
}
