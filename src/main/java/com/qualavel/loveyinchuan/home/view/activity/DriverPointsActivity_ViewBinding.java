/*
 * Looks up the driver-points screen's twelve views by id in the root view, checks that each has
 * the expected type, and stores it in the activity's matching field. No listeners are set. unbind
 * reverses this by nulling the same twelve fields and dropping the target, so it may be called
 * once per binding.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.kennyc.view.MultiStateView;

public class DriverPointsActivity_ViewBinding<T extends DriverPointsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DriverPointsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time, not later, if the id is missing or the view is of another
    // class, and the error message names the field.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvCleanDate = Utils.findRequiredViewAsType(source, R.id.tvCleanDate, "field 'tvCleanDate'", TextView.class);
    target.tvTimeLimit = Utils.findRequiredViewAsType(source, R.id.tvTimeLimit, "field 'tvTimeLimit'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvMoreDate = Utils.findRequiredViewAsType(source, R.id.tvMoreDate, "field 'tvMoreDate'", TextView.class);
    target.tvDriverState = Utils.findRequiredViewAsType(source, R.id.tvDriverState, "field 'tvDriverState'", TextView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumber = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPoints = null;
    target.tvType = null;
    target.tvCleanDate = null;
    target.tvTimeLimit = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvMoreDate = null;
    target.tvDriverState = null;
    // Only the activity's references are dropped; the views themselves are left as they are.
    target.multiStateView = null;

    this.target = null;
  }
}
