/*
 * Binds EnterpriseRegisterActivity to its inflated layout. The constructor fills fourteen view
 * fields on the target: the text inputs, two eye icons, the phone label and the get-code text.
 * Four of those views, plus the register button, also get debounced click listeners that call
 * chageEyeStatus(), chageAffirmEyeStatus(), clickGetCode() and clickRegister(). unbind() nulls
 * every field and detaches every listener, so the same calls stay paired when either side changes.
 */
package com.qualavel.loveyinchuan.enterprise.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class EnterpriseRegisterActivity_ViewBinding<T extends EnterpriseRegisterActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind(), so a second unbind() fails fast.
   */
  protected T target;

  /**
   * One stored view per listener, four in all, kept so unbind() can set each listener back to
   * null.
   */
  private View view2131298265;

  private View view2131298222;

  private View view2131300096;

  private View view2131297309;

  @UiThread
  public EnterpriseRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if its id is missing or has another view type, so a
    // layout change breaks here rather than at the first use.
    target.etOrgName = Utils.findRequiredViewAsType(source, R.id.et_org_name, "field 'etOrgName'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etLpName = Utils.findRequiredViewAsType(source, R.id.et_lp_name, "field 'etLpName'", EditText.class);
    target.etID = Utils.findRequiredViewAsType(source, R.id.et_ID, "field 'etID'", EditText.class);
    target.etLpPhone = Utils.findRequiredViewAsType(source, R.id.et_lp_phone, "field 'etLpPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // The password eye is both a field and a click target, so one view is cast for the field and
    // also given the listener.
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'chageEyeStatus'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    view2131298265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chageEyeStatus();
      }
    });
    target.etAffPwd = Utils.findRequiredViewAsType(source, R.id.et_aff_pwd, "field 'etAffPwd'", EditText.class);
    // The confirm-password eye follows the same pattern, but routes to chageAffirmEyeStatus()
    // instead.
    view = Utils.findRequiredView(source, R.id.iv_aff_eye, "field 'ivAffEye' and method 'chageAffirmEyeStatus'");
    target.ivAffEye = Utils.castView(view, R.id.iv_aff_eye, "field 'ivAffEye'", ImageView.class);
    view2131298222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chageAffirmEyeStatus();
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    // tvGetCode is stored as a field and is also clickable, so clickGetCode() can reach the same
    // TextView through the target.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'clickGetCode'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131300096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGetCode();
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    // The register button has no field on the target, only this listener.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'clickRegister'");
    view2131297309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor must be cleared here; a field added above but missed here
    // keeps its view alive.
    target.etOrgName = null;
    target.etAccount = null;
    target.etLpName = null;
    target.etID = null;
    target.etLpPhone = null;
    target.etPwd = null;
    target.ivEye = null;
    target.etAffPwd = null;
    target.ivAffEye = null;
    target.etEmail = null;
    target.tvUserPhone = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.etCompanyAddress = null;

    // Detaching each listener drops its captured reference to target.
    view2131298265.setOnClickListener(null);
    view2131298265 = null;
    view2131298222.setOnClickListener(null);
    view2131298222 = null;
    view2131300096.setOnClickListener(null);
    view2131300096 = null;
    view2131297309.setOnClickListener(null);
    view2131297309 = null;

    this.target = null;
  }
}
