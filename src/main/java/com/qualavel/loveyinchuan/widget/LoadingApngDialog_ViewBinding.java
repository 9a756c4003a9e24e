/*
 * ButterKnife binding that fills LoadingApngDialog's single image field from the dialog's views
 * and clears it again in unbind.
 */
package com.qualavel.loveyinchuan.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class LoadingApngDialog_ViewBinding implements Unbinder {
  private LoadingApngDialog target;

  public LoadingApngDialog_ViewBinding(LoadingApngDialog target) {
    // Reads the window's decor view, so setContentView has to run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LoadingApngDialog_ViewBinding(LoadingApngDialog target, View source) {
    this.target = target;

    target.apngImageView = Utils.findRequiredViewAsType(source, R.id.apng_surface_view, "field 'apngImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoadingApngDialog target = this.target;
    // A second unbind throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apngImageView = null;
  }
}
