/*
 * Binds an AccountLoginFragment to its layout through ButterKnife: the constructor finds the phone
 * field, the password field and the eye icon and stores them in the target, then attaches click
 * listeners that send taps on the eye icon, the modify-password text and the login button to the
 * target's methods. The three clicked views are kept here so unbind can detach their listeners
 * later. Call unbind only once, after construction.
 */
package com.qualavel.loveyinchuan.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class AccountLoginFragment_ViewBinding<T extends AccountLoginFragment> implements Unbinder {
  protected T target;

  private View eyeView;

  private View modifyPwdView;

  private View loginView;

  @UiThread
  public AccountLoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    View view;
    // This one view fills a target field and also takes a click handler, so the error text names
    // both if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_login_eye, "field 'iv_login_eye' and method 'clickPwdEye'");
    target.iv_login_eye = Utils.castView(view, R.id.iv_login_eye, "field 'iv_login_eye'", ImageView.class);
    eyeView = view;
    // The debouncing listener drops a repeat tap that comes before it re-enables, so a fast double
    // tap on login runs login() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPwdEye();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_pwd, "method 'modifyPwd'");
    modifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    loginView = view;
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
    // A second unbind call lands here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone = null;
    target.et_pwd = null;
    target.iv_login_eye = null;

    eyeView.setOnClickListener(null);
    eyeView = null;
    modifyPwdView.setOnClickListener(null);
    modifyPwdView = null;
    loginView.setOnClickListener(null);
    loginView = null;

    this.target = null;
  }
}
