/*
 * Binds CommunityFragment's web view and title widget by looking up their ids in the source view,
 * and clears both fields again on unbind.
 */
package com.qualavel.loveyinchuan.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.widget.MyTitle;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
    this.target = target;

    // Fails with the quoted field name if the id is missing or the view has another type.
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.community_web, "field 'x5WebView'", WebView.class);
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.community_title, "field 'myTitle'", MyTitle.class);
  }

  @Override
  public void unbind() {
    CommunityFragment target = this.target;
    // Target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x5WebView = null;
    target.myTitle = null;
  }
}
