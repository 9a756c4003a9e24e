/*
 * Assigns VideoPlayAc's video view, button and floating button from the decor view or a given
 * root. Each lookup throws if the id is missing or the view has another type. unbind nulls all
 * three fields and can run only once.
 */
package com.qualavel.loveyinchuan.ui;

import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class VideoPlayAc_ViewBinding implements Unbinder {
  private VideoPlayAc target;

  public VideoPlayAc_ViewBinding(VideoPlayAc target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayAc_ViewBinding(VideoPlayAc target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.say_some, "field 'playBtn'", Button.class);
    target.fBtn = Utils.findRequiredViewAsType(source, R.id.f_btn, "field 'fBtn'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field cleared before the views are nulled, so a repeated
    // unbind fails at the guard instead of running again.
    VideoPlayAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.playBtn = null;
    target.fBtn = null;
  }
}
