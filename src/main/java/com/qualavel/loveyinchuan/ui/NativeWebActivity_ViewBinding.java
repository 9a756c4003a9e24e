/*
 * Connects NativeWebActivity's title and WebView fields to the same two ids used by the login web
 * screen. Each activity therefore needs its layout to contain both views. unbind releases the
 * fields and can run only once.
 */
package com.qualavel.loveyinchuan.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.widget.MyTitle;

public class NativeWebActivity_ViewBinding implements Unbinder {
  private NativeWebActivity target;

  @UiThread
  public NativeWebActivity_ViewBinding(NativeWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NativeWebActivity_ViewBinding(NativeWebActivity target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type makes construction throw, with a message naming
    // the field.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.test_web_title, "field 'myTitle'", MyTitle.class);
    target.localWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'localWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NativeWebActivity target = this.target;
    // target doubles as the "still bound" flag, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.localWebView = null;
  }
}
