package com.qualavel.loveyinchuan.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils_2;

import com.qualavel.loveyinchuan.R;
import com.kennyc.view.MultiStateView;

public class MyGovernmentActivity_ViewBinding<T extends MyGovernmentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyGovernmentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvGovernment = Utils_2.findRequiredViewAsType(source, R.id.rv_government, "field 'rvGovernment'", RecyclerView.class);
    target.swipeRefreshLayout = Utils_2.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.multiStateView = Utils_2.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind() may run only once; a second call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvGovernment = null;
    target.swipeRefreshLayout = null;
    target.multiStateView = null;

    this.target = null;
  }
}
