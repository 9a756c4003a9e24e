/*
 * Binds BrowserBusActivity's error text, back arrow and overlay views from a root view, and wires
 * the back arrow to onBack through a debouncing click listener. unbind clears each of these
 * assignments.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class BrowserBusActivity_ViewBinding<T extends BrowserBusActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  @UiThread
  public BrowserBusActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // Looked up once as a plain View, so the same instance is cast into ivBack and kept in
    // ivBackView for removing the listener in unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    target.viewMulch = Utils.findRequiredView(source, R.id.viewMulch, "field 'viewMulch'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvError = null;
    target.ivBack = null;
    target.viewMulch = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
