/*
 * Looks up the fragment's title widget and web view in an inflated layout and assigns them to its
 * fields, then nulls those fields when unbound.
 */
package com.qualavel.loveyinchuan.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.widget.MyTitle;

public class ZoneFragment_ViewBinding implements Unbinder {
  private ZoneFragment target;

  public ZoneFragment_ViewBinding(ZoneFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.zoneTitle = Utils.findRequiredViewAsType(source, R.id.zone_title, "field 'zoneTitle'", MyTitle.class);
    target.zoneWebView = Utils.findRequiredViewAsType(source, R.id.zone_web, "field 'zoneWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    ZoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind fail the check above.
    this.target = null;

    target.zoneTitle = null;
    target.zoneWebView = null;
  }
}
