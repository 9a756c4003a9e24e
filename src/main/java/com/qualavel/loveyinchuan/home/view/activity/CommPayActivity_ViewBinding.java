package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class CommPayActivity_ViewBinding<T extends CommPayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommPayActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Binding fails at once if the layout has no rv_comm_pay RecyclerView.
    target.rvCommPay = Utils.findRequiredViewAsType(source, R.id.rv_comm_pay, "field 'rvCommPay'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvCommPay = null;

    this.target = null;
  }
}
