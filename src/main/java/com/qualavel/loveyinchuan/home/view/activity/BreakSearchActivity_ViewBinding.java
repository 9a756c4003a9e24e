/*
 * Binds BreakSearchActivity's list, state container and search field from the layout and clears
 * them on unbind. A missing or wrongly typed view makes the constructor throw, and unbind throws
 * if it is called a second time.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.kennyc.view.MultiStateView;

public class BreakSearchActivity_ViewBinding<T extends BreakSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BreakSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;
    target.multiStateView = null;
    target.etSearch = null;

    // Dropping the target marks this binding as already unbound for the check above.
    this.target = null;
  }
}
