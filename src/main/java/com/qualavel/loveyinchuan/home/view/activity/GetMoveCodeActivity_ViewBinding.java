/*
 * Connects GetMoveCodeActivity's annotated fields and click handler to the views in its inflated
 * layout. The constructor looks up each required view by id, assigns it to the activity's field,
 * and attaches a click listener that forwards to onViewClicked. unbind reverses this by clearing
 * the fields and listeners. It may run only once per binding.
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

/**
 * Holds the click-bound views separately so unbind can detach their listeners after the target's
 * fields are cleared.
 */
public class GetMoveCodeActivity_ViewBinding<T extends GetMoveCodeActivity> implements Unbinder {
  protected T target;

  private View ivQRView;

  private View ivBackView;

  private View btnCompleteView;

  @UiThread
  public GetMoveCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_QR is both a field and a click target, so it is looked up once, cast for the field, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_QR, "field 'ivQR' and method 'onViewClicked'");
    target.ivQR = Utils.castView(view, R.id.iv_QR, "field 'ivQR'", ImageView.class);
    ivQRView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive in quick succession, so a
    // fast double tap triggers navigation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeadPortrai = Utils.findRequiredViewAsType(source, R.id.iv_head_portrai, "field 'ivHeadPortrai'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // The back arrow and complete button have no field in the activity; they are bound only for
    // their clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onViewClicked'");
    btnCompleteView = view;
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
    // A second unbind call finds target already null and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivQR = null;
    target.ivHeadPortrai = null;
    target.tvUserName = null;

    // Removing the listeners stops the views from holding on to the activity through the anonymous
    // listener classes.
    ivQRView.setOnClickListener(null);
    ivQRView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
