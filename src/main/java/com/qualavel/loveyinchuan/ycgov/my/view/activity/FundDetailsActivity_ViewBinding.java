package com.qualavel.loveyinchuan.ycgov.my.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

/**
 * Connects FundDetailsActivity's ten text fields and its back handler to views found under a given
 * root view. The constructor looks up each required view by id as a TextView. It then attaches a
 * debouncing listener to the back icon that calls onBack. unbind clears the fields, detaches that
 * listener and drops the target, so a second call throws IllegalStateException.
 */
public class FundDetailsActivity_ViewBinding<T extends FundDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back icon so unbind can detach the listener it set.
   */
  private View view2131298227;

  @UiThread
  public FundDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvMonthPay = Utils.findRequiredViewAsType(source, R.id.tv_month_pay, "field 'tvMonthPay'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvCorporation = Utils.findRequiredViewAsType(source, R.id.tv_corporation, "field 'tvCorporation'", TextView.class);
    target.tvCardinal = Utils.findRequiredViewAsType(source, R.id.tv_cardinal, "field 'tvCardinal'", TextView.class);
    target.tvIndividualPtg = Utils.findRequiredViewAsType(source, R.id.tv_individual_ptg, "field 'tvIndividualPtg'", TextView.class);
    target.tvOrganizationPtg = Utils.findRequiredViewAsType(source, R.id.tv_organization_ptg, "field 'tvOrganizationPtg'", TextView.class);
    target.tvOpenAccount = Utils.findRequiredViewAsType(source, R.id.tv_open_account, "field 'tvOpenAccount'", TextView.class);
    // The quoted method name appears in the error raised if the back icon is missing from source.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131298227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvBalance = null;
    target.tvMonthPay = null;
    target.tvType = null;
    target.tvAccount = null;
    target.tvCorporation = null;
    target.tvCardinal = null;
    target.tvIndividualPtg = null;
    target.tvOrganizationPtg = null;
    target.tvOpenAccount = null;

    // Detaching the listener keeps a late tap from reaching an activity whose bindings are
    // cleared.
    view2131298227.setOnClickListener(null);
    view2131298227 = null;

    this.target = null;
  }
}
