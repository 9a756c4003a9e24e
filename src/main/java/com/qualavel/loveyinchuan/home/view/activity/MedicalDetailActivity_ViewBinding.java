/*
 * Looks up the seven summary TextViews and the prescription RecyclerView of the medical detail
 * layout from a root view and assigns them to the matching fields of the detail activity. Each
 * lookup is required and typed, so a missing id or a wrong view class makes the constructor throw.
 * unbind clears all eight fields and the target, and it throws if called a second time.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class MedicalDetailActivity_ViewBinding<T extends MedicalDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MedicalDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvMechanism = Utils.findRequiredViewAsType(source, R.id.tv_mechanism, "field 'tvMechanism'", TextView.class);
    target.tvMedicalType = Utils.findRequiredViewAsType(source, R.id.tv_medicalType, "field 'tvMedicalType'", TextView.class);
    target.tvVisitingTime = Utils.findRequiredViewAsType(source, R.id.tv_visitingTime, "field 'tvVisitingTime'", TextView.class);
    target.tvReimbursementAmount = Utils.findRequiredViewAsType(source, R.id.tv_reimbursementAmount, "field 'tvReimbursementAmount'", TextView.class);
    target.tvAccountPay = Utils.findRequiredViewAsType(source, R.id.tv_accountPay, "field 'tvAccountPay'", TextView.class);
    target.tvCashPay = Utils.findRequiredViewAsType(source, R.id.tv_cashPay, "field 'tvCashPay'", TextView.class);
    target.tvTotalCost = Utils.findRequiredViewAsType(source, R.id.tv_totalCost, "field 'tvTotalCost'", TextView.class);
    // The prescription list view is looked up last but is just as required: a layout without
    // prescription_recycler fails here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.prescription_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only an earlier unbind leaves target null, so this rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMechanism = null;
    target.tvMedicalType = null;
    target.tvVisitingTime = null;
    target.tvReimbursementAmount = null;
    target.tvAccountPay = null;
    target.tvCashPay = null;
    target.tvTotalCost = null;
    target.recyclerView = null;

    this.target = null;
  }
}
