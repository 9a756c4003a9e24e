package com.qualavel.loveyinchuan.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils_2;

import com.qualavel.loveyinchuan.R;
import com.kennyc.view.MultiStateView;

/**
 * Binds the recycler and state view of BreakCreditListActivity; both ids are required.
 */
public class BreakCreditListActivity_ViewBinding<T extends BreakCreditListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BreakCreditListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recycler = Utils_2.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.multiStateView = Utils_2.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, which would otherwise null fields on an unbound target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;
    target.multiStateView = null;

    this.target = null;
  }
}
