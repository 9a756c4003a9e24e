/*
 * Connects a registration screen's views to fields of a RegisterActivity and sends clicks on six
 * views to its handler methods, then undoes both in unbind. The constructor looks up each view by
 * ID in source and casts it where a field needs a specific widget type. It keeps each clickable
 * view in a private field so unbind can detach that view's listener later. unbind only works after
 * the constructor has run, and only once; a second call throws.
 */
package com.qualavel.loveyinchuan.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * This and the next five fields each hold one view that got a click listener, kept only so
   * unbind can remove that listener.
   */
  private View view2131298313;

  private View view2131298223;

  private View view2131300096;

  private View view2131299931;

  private View view2131297309;

  private View view2131300128;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the ID is missing from
    // source or the view has another type, so layout edits must keep these IDs and widget types.
    target.et_register_phone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'et_register_phone'", EditText.class);
    target.et_register_code = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'et_register_code'", EditText.class);
    // tv_get_code is both a field and a click target, so it is found once, then cast for the field
    // and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'clickGetCode'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view2131300096 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after a
    // handled one, so a fast double tap calls clickGetCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGetCode();
      }
    });
    target.et_register_pwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'et_register_pwd'", EditText.class);
    target.et_affirm_pwd = Utils.findRequiredViewAsType(source, R.id.et_affirm_pwd, "field 'et_affirm_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_register_eye, "field 'iv_register_eye' and method 'chageEyeStatus'");
    target.iv_register_eye = Utils.castView(view, R.id.iv_register_eye, "field 'iv_register_eye'", ImageView.class);
    view2131298313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chageEyeStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_affirm_eye, "field 'iv_affirm_eye' and method 'chageAffirmEyeStatus'");
    target.iv_affirm_eye = Utils.castView(view, R.id.iv_affirm_eye, "field 'iv_affirm_eye'", ImageView.class);
    view2131298223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chageAffirmEyeStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'clickUserAgreement'");
    target.tv_agreement = Utils.castView(view, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    view2131299931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserAgreement();
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // btn_register and tv_login have no fields on the target; they are looked up only to attach
    // click handlers.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'clickRegister'");
    view2131297309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'login'");
    view2131300128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind target is null, so a second call stops here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_register_phone = null;
    target.et_register_code = null;
    target.tv_get_code = null;
    target.et_register_pwd = null;
    target.et_affirm_pwd = null;
    target.iv_register_eye = null;
    target.iv_affirm_eye = null;
    target.tv_agreement = null;
    target.checkbox = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture target and keep the activity reachable.
    view2131300096.setOnClickListener(null);
    view2131300096 = null;
    view2131298313.setOnClickListener(null);
    view2131298313 = null;
    view2131298223.setOnClickListener(null);
    view2131298223 = null;
    view2131299931.setOnClickListener(null);
    view2131299931 = null;
    view2131297309.setOnClickListener(null);
    view2131297309 = null;
    view2131300128.setOnClickListener(null);
    view2131300128 = null;

    // Clearing target last marks this binding as spent for the check above.
    this.target = null;
  }
}
