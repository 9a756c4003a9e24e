/*
 * Connects MyQRActivity's six view fields and two click targets to the activity, using
 * ButterKnife. The QR image and the delete icon are both fields and click targets, so one
 * findRequiredView lookup serves both. Each is then cast to ImageView and given a
 * DebouncingOnClickListener that forwards to onViewClicked(View). unbind nulls the fields,
 * detaches both listeners, and throws if it is called again.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class MyQRActivity_ViewBinding<T extends MyQRActivity> implements Unbinder {
  protected T target;

  private View view2131298220;

  private View view2131298251;

  @UiThread
  public MyQRActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method, because the same view backs each of
    // them.
    view = Utils.findRequiredView(source, R.id.iv_QR, "field 'ivQR' and method 'onViewClicked'");
    // castView throws if the view found under this id is not an ImageView.
    target.ivQR = Utils.castView(view, R.id.iv_QR, "field 'ivQR'", ImageView.class);
    view2131298220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are display-only fields and get no listeners.
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.ivHeadPortrai = Utils.findRequiredViewAsType(source, R.id.iv_head_portrai, "field 'ivHeadPortrai'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // Same pattern as the QR image: one lookup supplies both the delete field and its click
    // target.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131298251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ivQR = null;
    target.tvPlateNumber = null;
    target.tvPhoneNumber = null;
    target.ivHeadPortrai = null;
    target.tvUserName = null;
    target.ivDelete = null;

    // Each listener is cleared before its view reference is dropped, so the views no longer reach
    // the activity.
    view2131298220.setOnClickListener(null);
    view2131298220 = null;
    view2131298251.setOnClickListener(null);
    view2131298251 = null;

    this.target = null;
  }
}
