/*
 * Assigns GuidePayDetailsActivity's two image-view fields from its inflated layout and clears them
 * in unbind. There are no click listeners here. Both views are required, so a layout missing
 * either id fails at bind time. A second unbind call throws.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class GuidePayDetailsActivity_ViewBinding<T extends GuidePayDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GuidePayDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.ivImage1, "field 'ivImage1'", ImageView.class);
    target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.ivImage2, "field 'ivImage2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what lets a repeat unbind be detected.
    this.target = null;

    target.ivImage1 = null;
    target.ivImage2 = null;
  }
}
