package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class GuidePayActivity_ViewBinding<T extends GuidePayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GuidePayActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvGuidePay = Utils.findRequiredViewAsType(source, R.id.rv_guide_pay, "field 'rvGuidePay'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvGuidePay = null;

    this.target = null;
  }
}
