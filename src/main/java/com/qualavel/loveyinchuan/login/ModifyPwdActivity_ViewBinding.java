/*
 * Binds ModifyPwdActivity's input fields, buttons and toggles, and routes their clicks to the
 * activity. A view that needs both a field and a handler is found once, cast to its type, and
 * stored so unbind can clear its listener. Plain inputs are only assigned to fields. Each click
 * goes through a debouncing listener to a no-argument handler on the activity, so the clicked view
 * is not passed on. unbind nulls every bound field, drops every listener and then clears the
 * target, so a second unbind throws.
 */
package com.qualavel.loveyinchuan.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class ModifyPwdActivity_ViewBinding<T extends ModifyPwdActivity> implements Unbinder {
  protected T target;

  private View view2131298227;

  private View view2131297302;

  private View view2131300096;

  private View view2131298298;

  private View view2131298246;

  @UiThread
  public ModifyPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup fills both the field and the listener, and castView checks that the view is a
    // TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'clickGetCode'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131300096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGetCode();
      }
    });
    target.etFindPhone = Utils.findRequiredViewAsType(source, R.id.et_find_phone, "field 'etFindPhone'", EditText.class);
    target.etFindCode = Utils.findRequiredViewAsType(source, R.id.et_find_code, "field 'etFindCode'", EditText.class);
    // The next button calls btnNextClick. That handler reads the phone and code inputs bound above
    // through the activity's fields.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'btnNextClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131297302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNextClick();
      }
    });
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    // This eye toggle belongs to the new password input and calls chageEyeStatus. The confirm
    // toggle below calls chageAffirmEyeStatus.
    view = Utils.findRequiredView(source, R.id.iv_new_eye, "field 'ivNewEye' and method 'chageEyeStatus'");
    target.ivNewEye = Utils.castView(view, R.id.iv_new_eye, "field 'ivNewEye'", ImageView.class);
    view2131298298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chageEyeStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm_eye, "field 'ivConfirmEye' and method 'chageAffirmEyeStatus'");
    target.ivConfirmEye = Utils.castView(view, R.id.iv_confirm_eye, "field 'ivConfirmEye'", ImageView.class);
    view2131298246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chageAffirmEyeStatus();
      }
    });
    // The back icon gets only a handler and no field, so this binding holds its only reference for
    // unbind.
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

    // Fields are nulled so the activity keeps no views after unbinding.
    target.tvGetCode = null;
    target.etFindPhone = null;
    target.etFindCode = null;
    target.btnNext = null;
    target.etNewPwd = null;
    target.etConfirmPwd = null;
    target.ivNewEye = null;
    target.ivConfirmEye = null;

    // Each stored view drops its listener, so the anonymous classes no longer keep the activity
    // reachable from the views.
    view2131300096.setOnClickListener(null);
    view2131300096 = null;
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
    view2131298298.setOnClickListener(null);
    view2131298298 = null;
    view2131298246.setOnClickListener(null);
    view2131298246 = null;
    view2131298227.setOnClickListener(null);
    view2131298227 = null;

    this.target = null;
  }
}
