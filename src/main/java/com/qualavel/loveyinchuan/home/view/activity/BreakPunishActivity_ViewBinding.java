/*
 * Wires the views of BreakPunishActivity's layout into the activity's fields and later clears
 * them. The constructor looks up each view by its resource id inside the given source view and
 * assigns it to the matching field of the target. unbind sets the same fields back to null and
 * drops the target. The constructor has to run before the activity reads any of these fields.
 * unbind may run only once per binding: a second call finds no target and throws.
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
 * The type parameter lets this binding serve BreakPunishActivity or any subclass of it, since it
 * only touches fields declared on that activity.
 */
public class BreakPunishActivity_ViewBinding<T extends BreakPunishActivity> implements Unbinder {
  /**
   * Set only between construction and unbind and null afterwards, which is how unbind detects a
   * repeated call.
   */
  protected T target;

  /**
   * Runs on the UI thread because it touches views; source must contain every id looked up below.
   */
  @UiThread
  public BreakPunishActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to TextView. Because the view is
    // required, a missing id or a view of another type makes Butter Knife throw an
    // IllegalStateException whose message names the quoted field. A layout change that drops one
    // of these ids therefore fails here, at binding time, rather than later with a null field.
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
    target.tvBreakPermitContent23 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content23, "field 'tvBreakPermitContent23'", TextView.class);
    target.tvBreakPermitContent24 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content24, "field 'tvBreakPermitContent24'", TextView.class);
    target.tvBreakPermitContent25 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content25, "field 'tvBreakPermitContent25'", TextView.class);
    target.tvBreakPermitContent26 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content26, "field 'tvBreakPermitContent26'", TextView.class);
    target.tvBreakPermitContent27 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content27, "field 'tvBreakPermitContent27'", TextView.class);
    target.tvBreakPermitContent28 = Utils.findRequiredViewAsType(source, R.id.tv_break_permit_content28, "field 'tvBreakPermitContent28'", TextView.class);
    // The quoted text only feeds the error message; the lookup itself goes by R.id, and the field
    // name is used exactly as the activity declares it.
    target.tv_lay_user_name = Utils.findRequiredViewAsType(source, R.id.tv_lay_user_name, "field 'tv_lay_user_name'", TextView.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to still call this version, so these
   * fields get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: after the first call target is null, so calling again throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the views be collected even if the activity object lingers;
    // the activity must not read these fields after this point.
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
    target.tvBreakPermitContent23 = null;
    target.tvBreakPermitContent24 = null;
    target.tvBreakPermitContent25 = null;
    target.tvBreakPermitContent26 = null;
    target.tvBreakPermitContent27 = null;
    target.tvBreakPermitContent28 = null;
    target.tv_lay_user_name = null;

    // Clearing the reference last marks this binding as spent for the check above.
    this.target = null;
  }
}
