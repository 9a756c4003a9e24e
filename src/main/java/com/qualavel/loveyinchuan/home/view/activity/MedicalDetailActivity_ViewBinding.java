package com.qualavel.loveyinchuan.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils_2;

import com.qualavel.loveyinchuan.R;

public class MedicalDetailActivity_ViewBinding<T extends MedicalDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MedicalDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvMechanism = Utils_2.findRequiredViewAsType(source, R.id.tv_mechanism, "field 'tvMechanism'", TextView.class);
    target.tvMedicalType = Utils_2.findRequiredViewAsType(source, R.id.tv_medicalType, "field 'tvMedicalType'", TextView.class);
    target.tvVisitingTime = Utils_2.findRequiredViewAsType(source, R.id.tv_visitingTime, "field 'tvVisitingTime'", TextView.class);
    target.tvReimbursementAmount = Utils_2.findRequiredViewAsType(source, R.id.tv_reimbursementAmount, "field 'tvReimbursementAmount'", TextView.class);
    target.tvAccountPay = Utils_2.findRequiredViewAsType(source, R.id.tv_accountPay, "field 'tvAccountPay'", TextView.class);
    target.tvCashPay = Utils_2.findRequiredViewAsType(source, R.id.tv_cashPay, "field 'tvCashPay'", TextView.class);
    target.tvTotalCost = Utils_2.findRequiredViewAsType(source, R.id.tv_totalCost, "field 'tvTotalCost'", TextView.class);
    target.recyclerView = Utils_2.findRequiredViewAsType(source, R.id.prescription_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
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
