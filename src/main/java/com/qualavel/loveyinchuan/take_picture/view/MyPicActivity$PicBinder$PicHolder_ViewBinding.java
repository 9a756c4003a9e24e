/*
 * Looks up each view field of a MyPicActivity row holder by id when constructed, and clears those
 * fields again on unbind.
 */
package com.qualavel.loveyinchuan.take_picture.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class MyPicActivity$PicBinder$PicHolder_ViewBinding<T extends MyPicActivity.PicBinder.PicHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyPicActivity$PicBinder$PicHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The required lookups fail at once if an id is missing from the row layout or its view has
    // another type.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvImageCount = Utils.findRequiredViewAsType(source, R.id.tvImageCount, "field 'tvImageCount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.ivImage1, "field 'ivImage1'", ImageView.class);
    target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.ivImage2, "field 'ivImage2'", ImageView.class);
    // flImage3 is only a View, so it is looked up without a type check.
    target.flImage3 = Utils.findRequiredView(source, R.id.flImage3, "field 'flImage3'");
    target.ivImage3 = Utils.findRequiredViewAsType(source, R.id.ivImage3, "field 'ivImage3'", ImageView.class);
    target.ivPlayIcon = Utils.findRequiredViewAsType(source, R.id.ivPlay_icon, "field 'ivPlayIcon'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run once; target is nulled below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDesc = null;
    target.tvImageCount = null;
    target.tvDate = null;
    target.tvState = null;
    target.ivImage1 = null;
    target.ivImage2 = null;
    target.flImage3 = null;
    target.ivImage3 = null;
    target.ivPlayIcon = null;

    this.target = null;
  }
}
