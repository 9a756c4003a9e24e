/*
 * Connects the password-change screen's views to the target activity. It takes a root view that is
 * already inflated, stores each widget it finds in the target's fields, and routes four clicks to
 * target methods: get-code, the two eye icons and the confirm button. The constructor must run on
 * the UI thread before the target uses those fields. unbind then clears every field and listener
 * exactly once.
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

public class ModifyEntPwdActivity_ViewBinding<T extends ModifyEntPwdActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, so null means this binding
   * has already been released.
   */
  protected T target;

  /**
   * Clickable views are kept here, apart from the target fields, so that unbind can detach their
   * listeners later.
   */
  private View tvGetCodeView;

  private View ivModeyeView;

  private View ivAffeyeView;

  private View btnAffView;

  @UiThread
  public ModifyEntPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not an
    // EditText. The quoted description names the field in that error message.
    target.etID = Utils.findRequiredViewAsType(source, R.id.et_ID, "field 'etID'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // A single lookup serves both the field and the click handler, so the stored field and the
    // clicked view are the same object.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'clickGetCode'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener drops a quick repeat tap, so a double tap sends one get-code call
    // instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGetCode();
      }
    });
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etAffirmPwd = Utils.findRequiredViewAsType(source, R.id.et_affirm_pwd, "field 'etAffirmPwd'", EditText.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tv_ID, "field 'tvID'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_mod_eye, "field 'ivModeye' and method 'chageEyeStatus'");
    target.ivModeye = Utils.castView(view, R.id.iv_mod_eye, "field 'ivModeye'", ImageView.class);
    ivModeyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chageEyeStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_aff_eye, "field 'ivAffeye' and method 'chageAffirmEyeStatus'");
    target.ivAffeye = Utils.castView(view, R.id.iv_aff_eye, "field 'ivAffeye'", ImageView.class);
    ivAffeyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chageAffirmEyeStatus();
      }
    });
    // The confirm button has no target field, so this local reference is the only handle unbind
    // has to clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_aff, "method 'btnAffClick'");
    btnAffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAffClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etID = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etNewPwd = null;
    target.etAffirmPwd = null;
    target.tvID = null;
    target.etPhone = null;
    target.ivModeye = null;
    target.ivAffeye = null;

    // Each anonymous listener captures target, so it is removed to keep the view from holding the
    // activity after unbind.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    ivModeyeView.setOnClickListener(null);
    ivModeyeView = null;
    ivAffeyeView.setOnClickListener(null);
    ivAffeyeView = null;
    btnAffView.setOnClickListener(null);
    btnAffView = null;

    this.target = null;
  }
}
