/*
 * Video screen where each press of the floating button loads the next of three bundled raw clips
 * and starts it with a shared MediaController. The clips play in a fixed order and wrap around:
 * the first press plays the first clip, the fourth press plays the first clip again.
 */
package com.qualavel.loveyinchuan.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class VideoPlayAc extends BaseActivity {

    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.say_some)
    Button playBtn;
    @BindView(R.id.f_btn)
    FloatingActionButton fBtn;

    /**
     * Index 0–2 of the clip the next press loads; it is advanced before loading and wraps from 2
     * to 0.
     */
    private int current = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_video_play);
        ButterKnife.bind(this);

        // One controller is created here and reused for every clip.
        final MediaController controller = new MediaController(this);

        fBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cycle through the three bundled raw videos
                switch (current) {
                    case 0:
                        current = 1;
                        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/raw/2131820545"));
                        break;
                    case 1:
                        current = 2;
                        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/raw/2131820546"));
                        break;
                    case 2:
                        current = 0;
                        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/raw/2131820547"));
                        break;
                    default:
                        break;
                }
                // The controller is reattached on every press. start() right after setVideoURI
                // plays once VideoView has prepared the new source.
                videoView.setMediaController(controller);
                videoView.requestFocus();
                videoView.start();
            }
        });

        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

}
