// The app's UniversalVideoView (a video player view, written from its callers: its source is not in the tree and no
// registry serves the package): the platform's VideoView (MediaPlayer) with the callbacks, the media controller and
// the close hook the player screen uses.
package com.qualavel.loveyinchuan.take_picture.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

public class UniversalVideoView extends VideoView {

    /** What the player reports to its screen. */
    public interface VideoViewCallback {
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }

    /** Called when the controller's close button is tapped. */
    public interface ClosePlayer {
        void close();
    }

    private UniversalMediaController controller;
    private VideoViewCallback callback;
    private ClosePlayer closePlayer;
    private MediaPlayer mediaPlayer;
    private boolean fullscreen;

    public UniversalVideoView(Context context) {
        this(context, null);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UniversalVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            if (controller != null) {
                controller.hideLoading();
                controller.update();
            }
        });
        setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                if (controller != null) controller.showLoading();
                if (callback != null) callback.onBufferingStart(mp);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                if (controller != null) controller.hideLoading();
                if (callback != null) callback.onBufferingEnd(mp);
            }
            return false;
        });
        setOnErrorListener((mp, what, extra) -> {
            if (controller != null) {
                controller.showError();
            }
            return true;
        });
    }

    public void setMediaController(UniversalMediaController controller) {
        this.controller = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
        }
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    public void setClosePlayer(ClosePlayer closePlayer) {
        this.closePlayer = closePlayer;
    }

    /** Asks the screen to close the player. */
    public void closePlayer() {
        if (closePlayer != null) {
            closePlayer.close();
        }
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        if (callback != null) {
            callback.onScaleChange(fullscreen);
        }
    }

    @Override
    public void start() {
        super.start();
        if (controller != null) {
            controller.update();
        }
        if (callback != null) {
            callback.onStart(mediaPlayer);
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (controller != null) {
            controller.update();
        }
        if (callback != null) {
            callback.onPause(mediaPlayer);
        }
    }
}
