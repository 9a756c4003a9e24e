/*
 * Binds BrokenListActivity's recycler, refresh layout and state container to its fields and clears
 * them on unbind. Each view is required, so a layout that lacks one of these ids or holds the
 * wrong type makes the constructor throw. After unbind the activity must not touch these fields,
 * and a second unbind throws because the target is already gone.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.kennyc.view.MultiStateView;

public class BrokenListActivity_ViewBinding<T extends BrokenListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BrokenListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;
    target.swipeRefreshLayout = null;
    target.multiStateView = null;

    this.target = null;
  }
}
