/*
 * Binds `ExpressDetailsActivity`'s views: the constructor looks up each view by id inside
 * `source`, checks its type and assigns it to the matching activity field. `unbind` sets every one
 * of those fields to null and drops the target, so the binding can be released only once.
 */
package com.qualavel.loveyinchuan.enterprise.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.kennyc.view.MultiStateView;

public class ExpressDetailsActivity_ViewBinding<T extends ExpressDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ExpressDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails when the id is absent from `source` or the view has a
    // different class. The field description string is used to name the field in that failure.
    target.tvExpressNumValue = Utils.findRequiredViewAsType(source, R.id.tvExpressNumValue, "field 'tvExpressNumValue'", TextView.class);
    target.tvLogisticsValue = Utils.findRequiredViewAsType(source, R.id.tvLogisticsValue, "field 'tvLogisticsValue'", TextView.class);
    target.tvRecipientsValue = Utils.findRequiredViewAsType(source, R.id.tvRecipientsValue, "field 'tvRecipientsValue'", TextView.class);
    target.tvShippingAddressValue = Utils.findRequiredViewAsType(source, R.id.tvShippingAddressValue, "field 'tvShippingAddressValue'", TextView.class);
    target.tvPostcodeValue = Utils.findRequiredViewAsType(source, R.id.tvPostcodeValue, "field 'tvPostcodeValue'", TextView.class);
    target.tvSenderValue = Utils.findRequiredViewAsType(source, R.id.tvSenderValue, "field 'tvSenderValue'", TextView.class);
    target.tvMailingAddressValue = Utils.findRequiredViewAsType(source, R.id.tvMailingAddressValue, "field 'tvMailingAddressValue'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'msv'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second `unbind` finds `target` already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding these views after unbinding; any later
    // access to them will hit null.
    target.tvExpressNumValue = null;
    target.tvLogisticsValue = null;
    target.tvRecipientsValue = null;
    target.tvShippingAddressValue = null;
    target.tvPostcodeValue = null;
    target.tvSenderValue = null;
    target.tvMailingAddressValue = null;
    target.recyclerView = null;
    target.msv = null;

    // Clearing the reference is what marks this binding as spent for the check above.
    this.target = null;
  }
}
