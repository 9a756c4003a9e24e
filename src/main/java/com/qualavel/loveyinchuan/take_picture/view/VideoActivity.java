/*
 * Plays one video, whose URL comes from the "videoUrl" intent extra, in a full-screen player with
 * a media controller. onCreate inflates the layout, reads the URL, binds the views and sets the
 * video path, then starts playback in that order. The playback position is saved when the activity
 * pauses mid-play and in the instance state, and it is restored on resume and when the play button
 * is pressed. The player's close callback finishes the activity.
 */
package com.qualavel.loveyinchuan.take_picture.view;

import android.media.MediaPlayer;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.take_picture.universalvideoview.UniversalMediaController;
import com.qualavel.loveyinchuan.take_picture.universalvideoview.UniversalVideoView;

public class VideoActivity extends AppCompatActivity
        implements UniversalVideoView.VideoViewCallback, UniversalVideoView.ClosePlayer, View.OnClickListener {

    private static final String TAG = "DisVideoActivity";
    private static final String SEEK_POSITION_KEY = "SEEK_POSITION_KEY";

    UniversalVideoView mViewVideo;

    UniversalMediaController mMediaController;

    ImageButton mBtPlay;

    View mLayoutVideo;

    /**
     * Last known playback position in milliseconds; 0 means start from the beginning and skip
     * seeking.
     */
    private int mSeekPosition;

    private int cachedHeight;

    private boolean isFullscreen;

    /**
     * May be null if the intent lacks the extra; it is passed unchanged to setVideoPath.
     */
    private String mVideoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        initData();
        initView();
        // Must run after initView, because play() uses the button and video view that initView
        // looks up.
        playVideo();
    }

    private void initData() {
        mVideoUrl = getIntent().getStringExtra("videoUrl");
    }

    private void initView() {
        mLayoutVideo = findViewById(R.id.video_layout);
        mViewVideo = (UniversalVideoView) findViewById(R.id.videoView);
        mMediaController = (UniversalMediaController) findViewById(R.id.media_controller);
        mBtPlay = (ImageButton) findViewById(R.id.bt_play);
        mBtPlay.setOnClickListener(this);
        mViewVideo.setMediaController(mMediaController);
        mViewVideo.setVideoPath(mVideoUrl);
        mViewVideo.requestFocus();
        mViewVideo.setVideoViewCallback(this);
        mViewVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

            }
        });
        mViewVideo.setClosePlayer(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mViewVideo != null && mViewVideo.isPlaying()) {
            // The position is saved only when the video was actually playing, so a video already
            // paused keeps its earlier saved position.
            mSeekPosition = mViewVideo.getCurrentPosition();
            mViewVideo.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only when a position was saved and playback is stopped, showing the controller's
        // loading state while the seek completes.
        if (mViewVideo != null && mSeekPosition > 0 && !mViewVideo.isPlaying()) {
            mViewVideo.seekTo(mSeekPosition);
            mMediaController.showLoading();
            mViewVideo.start();
        }
    }

    private void playVideo() {
       play();
    }

    private void play() {
        mBtPlay.setVisibility(View.GONE);
        if (mSeekPosition > 0) {
            mViewVideo.seekTo(mSeekPosition);
        }
        mViewVideo.start();
    }

    /**
     * 设置 video area 大小为手机的16 : 9 大小
     * 注意：这里写的是 16 ：9 ，您也可以有其他的不错比例，这样，在手机上效果才能保证更好看。
     */
    private void setVideoAreaSize() {
        // Posting waits until the layout has been measured, so getWidth() returns the real width
        // rather than 0.
        mLayoutVideo.post(new Runnable() {
            @Override
            public void run() {
                int width = mLayoutVideo.getWidth();
                // 405/720 is a 9:16 ratio; for example, a width of 1080 gives 607.5, which is
                // truncated to 607.
                cachedHeight = (int) (width * 405f / 720f);
                final ViewGroup.LayoutParams videoLayoutParams = mLayoutVideo.getLayoutParams();
                videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                videoLayoutParams.height = cachedHeight;
                mLayoutVideo.setLayoutParams(videoLayoutParams);
                mViewVideo.setVideoPath(mVideoUrl);
                mViewVideo.requestFocus();

            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreated activity can resume at the same point through
        // onRestoreInstanceState and onResume.
        outState.putInt(SEEK_POSITION_KEY, mSeekPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mSeekPosition = savedInstanceState.getInt(SEEK_POSITION_KEY);
    }

    @Override
    public void onScaleChange(boolean isFullscreen) {
        this.isFullscreen = isFullscreen;
        // Records the fullscreen flag and makes the video container's width and height both match
        // its parent in either mode.
        final ViewGroup.LayoutParams layoutParams = mLayoutVideo.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onPause(MediaPlayer mediaPlayer) {
    }

    @Override
    public void onStart(MediaPlayer mediaPlayer) {
        // Hides the play button whenever playback starts, whether from the button, from onResume
        // or from the controller.
        mBtPlay.setVisibility(View.GONE);
    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {
    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {
    }

    private void switchTitleBar(boolean show) {
        ActionBar supportActionBar = getSupportActionBar();
        if(supportActionBar != null) {
            if(show) {
                supportActionBar.show();
            } else {
                supportActionBar.hide();
            }
        }
    }

    @Override
    public void close() {
        // Called by the video view when its player is closed; ends this screen.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_play:
                // Restarts through play(), which hides the button and seeks to any saved position
                // first.
                playVideo();
                break;
        }
    }
}
