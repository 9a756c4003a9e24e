package com.qualavel.loveyinchuan.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.widget.MyTitle;

public class GovFragment_ViewBinding implements Unbinder {
  private GovFragment target;

  @UiThread
  public GovFragment_ViewBinding(GovFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view has another type, so the layout must keep
    // web_view and gov_title.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.govTitle = Utils.findRequiredViewAsType(source, R.id.gov_title, "field 'govTitle'", MyTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GovFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.govTitle = null;
  }
}
