package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

/**
 * Binds ShowSuccessActivity's result and description texts (written by hand in the generated
 * shape; the generated file was missing).
 */
public class ShowSuccessActivity_ViewBinding<T extends ShowSuccessActivity> implements Unbinder {
  /**
   * Both texts are required; construction throws if tvResult or tvDesc is missing or is not a
   * TextView.
   */
  protected T target;

  @UiThread
  public ShowSuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }

  /**
   * Nulls both fields and the target. Calling again throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvResult = null;
    target.tvDesc = null;

    this.target = null;
  }
}
