/*
 * Wires the activity's TextView fields to views found by id under a root view, and later releases
 * them. The constructor stores the activity as target and fills 28 fields with
 * Utils.findRequiredViewAsType, which throws when a view is missing or not a TextView. unbind
 * nulls the same fields and then target itself, so a second unbind fails fast with
 * IllegalStateException. The constructor is UI-thread only and has to finish before
 * BreakPermitActivity.initView reads these fields. The field list here must match the @BindView
 * list there.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

/**
 * 行政许可
 */
public class BreakPermitActivity_ViewBinding<T extends BreakPermitActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is the signal that bindings were already
   * cleared.
   */
  protected T target;

  /**
   * source is the view tree searched. Results are written straight into target's fields, so the
   * object itself only serves as the Unbinder for later release.
   */
  @UiThread
  public BreakPermitActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description appears in the exception message if this lookup fails, pointing
    // at the field whose view was not found.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvBreakPermitContent1 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content1, "field 'tvBreakPermitContent1'", TextView.class);
    target.tvBreakPermitContent2 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content2, "field 'tvBreakPermitContent2'", TextView.class);
    target.tvBreakPermitContent3 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content3, "field 'tvBreakPermitContent3'", TextView.class);
    target.tvBreakPermitContent4 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content4, "field 'tvBreakPermitContent4'", TextView.class);
    target.tvBreakPermitContent5 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content5, "field 'tvBreakPermitContent5'", TextView.class);
    target.tvBreakPermitContent6 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content6, "field 'tvBreakPermitContent6'", TextView.class);
    target.tvBreakPermitContent7 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content7, "field 'tvBreakPermitContent7'", TextView.class);
    target.tvBreakPermitContent8 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content8, "field 'tvBreakPermitContent8'", TextView.class);
    target.tvBreakPermitContent9 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content9, "field 'tvBreakPermitContent9'", TextView.class);
    target.tvBreakPermitContent10 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content10, "field 'tvBreakPermitContent10'", TextView.class);
    target.tvBreakPermitContent11 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content11, "field 'tvBreakPermitContent11'", TextView.class);
    target.tvBreakPermitContent12 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content12, "field 'tvBreakPermitContent12'", TextView.class);
    target.tvBreakPermitContent13 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content13, "field 'tvBreakPermitContent13'", TextView.class);
    target.tvBreakPermitContent14 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content14, "field 'tvBreakPermitContent14'", TextView.class);
    target.tvBreakPermitContent15 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content15, "field 'tvBreakPermitContent15'", TextView.class);
    target.tvBreakPermitContent16 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content16, "field 'tvBreakPermitContent16'", TextView.class);
    target.tvBreakPermitContent17 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content17, "field 'tvBreakPermitContent17'", TextView.class);
    target.tvBreakPermitContent18 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content18, "field 'tvBreakPermitContent18'", TextView.class);
    target.tvBreakPermitContent19 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content19, "field 'tvBreakPermitContent19'", TextView.class);
    target.tvBreakPermitContent20 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content20, "field 'tvBreakPermitContent20'", TextView.class);
    target.tvBreakPermitContent21 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content21, "field 'tvBreakPermitContent21'", TextView.class);
    // Assignment order differs from declaration order but does not matter, since each lookup
    // writes one field independently.
    target.tv_break_permit_content27 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content27, "field 'tv_break_permit_content27'", TextView.class);
    target.tvBreakPermitContent23 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content23, "field 'tvBreakPermitContent23'", TextView.class);
    target.tvBreakPermitContent24 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content24, "field 'tvBreakPermitContent24'", TextView.class);
    target.tv_break_permit_content26 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content26, "field 'tv_break_permit_content26'", TextView.class);
    target.tvBreakPermitContent25 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content25, "field 'tvBreakPermitContent25'", TextView.class);
    // Bound last; a lookup failure anywhere above aborts the constructor and leaves this and any
    // later fields null.
    target.tv_credit_username = Utils.findRequiredViewAsType(source, R.id.tv_credit_username, "field 'tv_credit_username'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call super so these fields are still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    // Read into a local first so the null check and the clears below work on one reference.
    T target = this.target;
    // Guards against a double unbind; without it the second call would throw NullPointerException
    // on the first field write.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping each view reference lets the view tree be freed even if the activity object is
    // kept; any later read of these fields sees null.
    target.tvCompanyName = null;
    target.tvBreakPermitContent1 = null;
    target.tvBreakPermitContent2 = null;
    target.tvBreakPermitContent3 = null;
    target.tvBreakPermitContent4 = null;
    target.tvBreakPermitContent5 = null;
    target.tvBreakPermitContent6 = null;
    target.tvBreakPermitContent7 = null;
    target.tvBreakPermitContent8 = null;
    target.tvBreakPermitContent9 = null;
    target.tvBreakPermitContent10 = null;
    target.tvBreakPermitContent11 = null;
    target.tvBreakPermitContent12 = null;
    target.tvBreakPermitContent13 = null;
    target.tvBreakPermitContent14 = null;
    target.tvBreakPermitContent15 = null;
    target.tvBreakPermitContent16 = null;
    target.tvBreakPermitContent17 = null;
    target.tvBreakPermitContent18 = null;
    target.tvBreakPermitContent19 = null;
    target.tvBreakPermitContent20 = null;
    target.tvBreakPermitContent21 = null;
    target.tv_break_permit_content27 = null;
    target.tvBreakPermitContent23 = null;
    target.tvBreakPermitContent24 = null;
    target.tv_break_permit_content26 = null;
    target.tvBreakPermitContent25 = null;
    target.tv_credit_username = null;

    // Cleared last so the guard above trips on the next call.
    this.target = null;
  }
}
