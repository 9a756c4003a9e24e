/*
 * Fills MyGovernmentActivity's list, refresh layout and state view fields from source when the
 * activity binds. unbind sets them back to null, and a second call throws.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.kennyc.view.MultiStateView;

public class MyGovernmentActivity_ViewBinding<T extends MyGovernmentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyGovernmentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the string names the field in that
    // error.
    target.rvGovernment = Utils.findRequiredViewAsType(source, R.id.rv_government, "field 'rvGovernment'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvGovernment = null;
    target.swipeRefreshLayout = null;
    target.multiStateView = null;

    this.target = null;
  }
}
