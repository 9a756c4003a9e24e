/*
 * Binds EntDataActivity's views in the Butter Knife style: the constructor looks up ten views
 * under the given root and assigns them to the activity's fields, then wires the back view's click
 * to target.onBack() through a debouncing listener. unbind() undoes this by clearing those fields
 * and the listener, and it works once per binding; a second call finds target null and throws.
 */
package com.qualavel.loveyinchuan.enterprise.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class EntDataActivity_ViewBinding<T extends EntDataActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so unbind() can remove its click listener later.
   */
  private View view2131298227;

  @UiThread
  public EntDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view id is missing from the layout or has another type,
    // so the layout must keep all these ids.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvUniqueCode = Utils.findRequiredViewAsType(source, R.id.tvUniqueCode, "field 'tvUniqueCode'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvLegalPersonName = Utils.findRequiredViewAsType(source, R.id.tvLegalPersonName, "field 'tvLegalPersonName'", TextView.class);
    target.tvIDCard = Utils.findRequiredViewAsType(source, R.id.tvIDCard, "field 'tvIDCard'", TextView.class);
    target.tvLegalPersonPhone = Utils.findRequiredViewAsType(source, R.id.tvLegalPersonPhone, "field 'tvLegalPersonPhone'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvUnbundling = Utils.findRequiredViewAsType(source, R.id.tvUnbundling, "field 'tvUnbundling'", TextView.class);
    target.llWhy = Utils.findRequiredViewAsType(source, R.id.llWhy, "field 'llWhy'", LinearLayout.class);
    target.tvWhy = Utils.findRequiredViewAsType(source, R.id.tvWhy, "field 'tvWhy'", TextView.class);
    view2131298227 = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    // The debouncing listener drops rapid repeat taps, so onBack runs once per burst.
    view2131298227.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the "still bound" marker, which makes a repeat unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCompanyName = null;
    target.tvUniqueCode = null;
    target.tvAddress = null;
    target.tvLegalPersonName = null;
    target.tvIDCard = null;
    target.tvLegalPersonPhone = null;
    target.tvState = null;
    target.tvUnbundling = null;
    target.llWhy = null;
    target.tvWhy = null;

    // Removing the listener first lets the view drop its reference to the activity before the
    // field is cleared.
    view2131298227.setOnClickListener(null);
    view2131298227 = null;

    this.target = null;
  }
}
