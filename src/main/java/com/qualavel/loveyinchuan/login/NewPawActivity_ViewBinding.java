/*
 * Connects a NewPawActivity to its layout. The constructor looks up the two password inputs and
 * the two eye icons by resource id and stores them in the activity's fields. It also routes clicks
 * on both eye icons and the confirm button to the activity's methods. The clicked views are kept
 * in private fields so that unbind can later detach their listeners, and unbind may succeed only
 * once per binding.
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

public class NewPawActivity_ViewBinding<T extends NewPawActivity> implements Unbinder {
  protected T target;

  private View ivNewEyeView;

  private View ivConfirmEyeView;

  private View btnConfirmView;

  @UiThread
  public NewPawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from
    // source or the view has another type, so the layout must hold every bound id.
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_new_eye, "field 'ivNewEye' and method 'chageEyeStatus'");
    target.ivNewEye = Utils.castView(view, R.id.iv_new_eye, "field 'ivNewEye'", ImageView.class);
    ivNewEyeView = view;
    // A debouncing listener ignores clicks that arrive before it re-enables, so a quick double tap
    // on the eye icon runs chageEyeStatus only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chageEyeStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm_eye, "field 'ivConfirmEye' and method 'chageAffirmEyeStatus'");
    target.ivConfirmEye = Utils.castView(view, R.id.iv_confirm_eye, "field 'ivConfirmEye'", ImageView.class);
    ivConfirmEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chageAffirmEyeStatus();
      }
    });
    // The confirm button only gets a click handler and no activity field, so unbind has nothing on
    // the activity to null for it and only detaches its listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of a successful unbind, so a second call throws here
    // instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etNewPwd = null;
    target.etConfirmPwd = null;
    target.ivNewEye = null;
    target.ivConfirmEye = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer hold it.
    ivNewEyeView.setOnClickListener(null);
    ivNewEyeView = null;
    ivConfirmEyeView.setOnClickListener(null);
    ivConfirmEyeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}
