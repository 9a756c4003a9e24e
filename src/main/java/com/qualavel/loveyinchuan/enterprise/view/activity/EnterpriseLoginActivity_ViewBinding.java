/*
 * Binds EnterpriseLoginActivity to its inflated layout. The constructor stores the license and
 * password fields and the eye icon on the target, then attaches debounced click listeners so that
 * taps on the eye icon, the register text and the login button call clickPwdEye(), intoRegister()
 * and login(). unbind() undoes all of this and may run only once per binding.
 */
package com.qualavel.loveyinchuan.enterprise.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class EnterpriseLoginActivity_ViewBinding<T extends EnterpriseLoginActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind(); a null value is how a second
   * unbind() is detected.
   */
  protected T target;

  /**
   * These views are kept only so that unbind() can detach their listeners later.
   */
  private View view2131298287;

  private View view2131300246;

  private View view2131297298;

  @UiThread
  public EnterpriseLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has the wrong type, and the quoted
    // description names the field in that error.
    target.etLicense = Utils.findRequiredViewAsType(source, R.id.et_license, "field 'etLicense'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // One lookup serves both the ivLoginEye field and its click handler.
    view = Utils.findRequiredView(source, R.id.iv_login_eye, "field 'ivLoginEye' and method 'clickPwdEye'");
    target.ivLoginEye = Utils.castView(view, R.id.iv_login_eye, "field 'ivLoginEye'", ImageView.class);
    view2131298287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPwdEye();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'intoRegister'");
    view2131300246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intoRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    view2131297298 = view;
    // Debouncing ignores a second tap that lands before the main thread next runs, so a quick
    // double tap calls login() once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etLicense = null;
    target.etPwd = null;
    target.ivLoginEye = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable after unbind.
    view2131298287.setOnClickListener(null);
    view2131298287 = null;
    view2131300246.setOnClickListener(null);
    view2131300246 = null;
    view2131297298.setOnClickListener(null);
    view2131297298 = null;

    this.target = null;
  }
}
