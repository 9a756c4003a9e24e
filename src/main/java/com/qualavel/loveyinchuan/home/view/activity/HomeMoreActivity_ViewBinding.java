/*
 * Binds the rv_comm, ll_comm and rv_more views from the given root view into HomeMoreActivity's
 * rvComm, llComm and rvMore fields, and unbind sets those fields back to null.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class HomeMoreActivity_ViewBinding<T extends HomeMoreActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeMoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvComm = Utils.findRequiredViewAsType(source, R.id.rv_comm, "field 'rvComm'", RecyclerView.class);
    target.llComm = Utils.findRequiredViewAsType(source, R.id.ll_comm, "field 'llComm'", LinearLayout.class);
    target.rvMore = Utils.findRequiredViewAsType(source, R.id.rv_more, "field 'rvMore'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvComm = null;
    target.llComm = null;
    target.rvMore = null;

    this.target = null;
  }
}
