/*
 * Binds the two views of a VerticalTabAdapter.ViewHolder from an inflated row and clears them
 * again on unbind. The constructor finds both ids in the source view, and ButterKnife's required
 * lookups throw if either is missing.
 */
package com.qualavel.loveyinchuan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class VerticalTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VerticalTabAdapter.ViewHolder target;

  public VerticalTabAdapter$ViewHolder_ViewBinding(VerticalTabAdapter.ViewHolder target, View source) {
    this.target = target;

    target.indicatorView = Utils.findRequiredView(source, R.id.more_tab_indicator, "field 'indicatorView'");
    target.indicatorTextView = Utils.findRequiredViewAsType(source, R.id.indicator_text, "field 'indicatorTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    VerticalTabAdapter.ViewHolder target = this.target;
    // Unbind may run only once: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicatorView = null;
    target.indicatorTextView = null;
  }
}
