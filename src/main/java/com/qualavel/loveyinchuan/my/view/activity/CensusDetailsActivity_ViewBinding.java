/*
 * Binds the seven TextViews of CensusDetailsActivity and later releases them. The constructor
 * finds each view by ID in the given root view and stores it in the matching field of the target.
 * unbind nulls those fields and then drops the target, so each binding can be released only once.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class CensusDetailsActivity_ViewBinding<T extends CensusDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CensusDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view is not a TextView, so the
    // layout must contain all seven views.
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tv_ID, "field 'tvID'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvResult = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvSite = null;
    target.tvName = null;
    target.tvID = null;
    target.tvPhone = null;

    this.target = null;
  }
}
