/*
 * Finds the six view fields of IntegralDetailActivity by id under the root view and sets them to
 * null again in unbind. Each lookup throws if the view is missing or has the wrong type, and the
 * message names the field. No click listeners are attached here; the activity sets its own
 * back-button handler.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.kennyc.view.MultiStateView;

public class IntegralDetailActivity_ViewBinding<T extends IntegralDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread; afterwards every bound field is non-null.
   */
  @UiThread
  public IntegralDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  /**
   * Any override must call this. A second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.listView = null;
    target.swipeRefreshLayout = null;
    target.multiStateView = null;
    target.tvIntegral = null;
    target.tvTitle = null;
    target.ivBack = null;

    this.target = null;
  }
}
