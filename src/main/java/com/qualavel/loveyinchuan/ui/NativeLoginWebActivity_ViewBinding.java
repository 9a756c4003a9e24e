/*
 * Connects NativeLoginWebActivity's title and WebView fields to the views with ids test_web_title
 * and web_view. The one-argument constructor searches from the window's decor view. unbind nulls
 * both fields and allows only one call.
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

public class NativeLoginWebActivity_ViewBinding implements Unbinder {
  private NativeLoginWebActivity target;

  @UiThread
  public NativeLoginWebActivity_ViewBinding(NativeLoginWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NativeLoginWebActivity_ViewBinding(NativeLoginWebActivity target, View source) {
    this.target = target;

    // This throws, naming the field, if the view is absent or is not a MyTitle; the same holds for
    // the WebView below.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.test_web_title, "field 'myTitle'", MyTitle.class);
    target.localWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'localWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NativeLoginWebActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.localWebView = null;
  }
}
