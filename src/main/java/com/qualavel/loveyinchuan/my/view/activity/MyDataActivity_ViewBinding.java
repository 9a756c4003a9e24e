/*
 * Wires a MyDataActivity's views into its fields and sends taps on the user icon, gender and
 * birthday views to the activity's onViewClicked. Views are looked up by id under source and
 * type-checked as they are assigned. The three clickable views are also kept here so unbind can
 * detach their listeners. unbind clears every field and may run only once.
 */
package com.qualavel.loveyinchuan.my.view.activity;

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

public class MyDataActivity_ViewBinding<T extends MyDataActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the two fields below serve the same
   * purpose for their views.
   */
  private View view2131298338;

  private View view2131300095;

  private View view2131299959;

  @UiThread
  public MyDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the id is not under source; the description string names the field and
    // method in that error. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_user_tab, "field 'ivUserTab' and method 'onViewClicked'");
    target.ivUserTab = Utils.castView(view, R.id.iv_user_tab, "field 'ivUserTab'", ImageView.class);
    view2131298338 = view;
    // The debouncing listener screens rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call this same method, so the activity tells them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    target.etSignature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'etSignature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onViewClicked'");
    target.tvGender = Utils.castView(view, R.id.tv_gender, "field 'tvGender'", TextView.class);
    view2131300095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view2131299959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etResidence = Utils.findRequiredViewAsType(source, R.id.et_residence, "field 'etResidence'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserTab = null;
    target.etNickName = null;
    target.etSignature = null;
    target.tvGender = null;
    target.etEmail = null;
    target.tvBirthday = null;
    target.etResidence = null;

    // Detaching the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    view2131298338.setOnClickListener(null);
    view2131298338 = null;
    view2131300095.setOnClickListener(null);
    view2131300095 = null;
    view2131299959.setOnClickListener(null);
    view2131299959 = null;

    this.target = null;
  }
}
