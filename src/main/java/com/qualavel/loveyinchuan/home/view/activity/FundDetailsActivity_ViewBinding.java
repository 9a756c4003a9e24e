/*
 * Binds the fund-details screen: it finds thirteen text views by id and writes each into the
 * activity's matching field, then sets a click listener on the back icon that calls onBack. unbind
 * nulls those thirteen fields, removes the back listener and drops the target. It may be called
 * once per binding.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class FundDetailsActivity_ViewBinding<T extends FundDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * The back icon has no activity field, so this reference is the only way unbind can reach it to
   * clear its listener.
   */
  private View backView;

  @UiThread
  public FundDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvLines = Utils.findRequiredViewAsType(source, R.id.tvLines, "field 'tvLines'", TextView.class);
    target.tvMonthPay = Utils.findRequiredViewAsType(source, R.id.tvMonthPay, "field 'tvMonthPay'", TextView.class);
    // Unlike its neighbours, this field is bound from an underscore-style id, R.id.tv_type;
    // renaming either side breaks the lookup at bind time.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.tvCorporation = Utils.findRequiredViewAsType(source, R.id.tvCorporation, "field 'tvCorporation'", TextView.class);
    target.tvBase = Utils.findRequiredViewAsType(source, R.id.tvBase, "field 'tvBase'", TextView.class);
    target.tvPersonPro = Utils.findRequiredViewAsType(source, R.id.tvPersonPro, "field 'tvPersonPro'", TextView.class);
    target.tvEntPro = Utils.findRequiredViewAsType(source, R.id.tvEntPro, "field 'tvEntPro'", TextView.class);
    target.tvMonthPay2 = Utils.findRequiredViewAsType(source, R.id.tvMonthPay2, "field 'tvMonthPay2'", TextView.class);
    target.tvEntPay = Utils.findRequiredViewAsType(source, R.id.tvEntPay, "field 'tvEntPay'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.tvMonthPayKey = Utils.findRequiredViewAsType(source, R.id.tvMonthPayKey, "field 'tvMonthPayKey'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBack'");
    backView = view;
    // The listener is Butter Knife's debouncing one, so a second tap that arrives before the main
    // thread has handled the first is dropped before it reaches onBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws here instead of failing on the already-null backView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvLines = null;
    target.tvMonthPay = null;
    target.tvType = null;
    target.tvAccount = null;
    target.tvCorporation = null;
    target.tvBase = null;
    target.tvPersonPro = null;
    target.tvEntPro = null;
    target.tvMonthPay2 = null;
    target.tvEntPay = null;
    target.tvCreateDate = null;
    target.tvMonthPayKey = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
