/*
 * Looks up the recycler, the swipe refresh layout and the multi-state view by id in the given root
 * view and stores them in PictureListActivity's fields. Butter Knife's findRequiredViewAsType
 * throws if a view is absent or has another type. unbind sets those fields and the stored target
 * to null, so a second unbind throws IllegalStateException.
 */
package com.qualavel.loveyinchuan.travel.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.kennyc.view.MultiStateView;

public class PictureListActivity_ViewBinding<T extends PictureListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PictureListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;
    target.swipeRefreshLayout = null;
    target.msv = null;

    this.target = null;
  }
}
