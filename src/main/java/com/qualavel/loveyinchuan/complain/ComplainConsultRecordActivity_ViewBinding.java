/*
 * Binds the record activity's five views and sends clicks on the start-day, end-day and search
 * views to its onViewClicked, which tells them apart by view id. The constructor looks up each
 * view, casts it and assigns it to the activity. unbind reverses this: it nulls those fields and
 * removes the three click listeners. The clickable views are kept in fields so that unbind can
 * reach them.
 */
package com.qualavel.loveyinchuan.complain;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.kennyc.view.MultiStateView;

public class ComplainConsultRecordActivity_ViewBinding<T extends ComplainConsultRecordActivity> implements Unbinder {
  protected T target;

  private View view2131297438;

  private View view2131297434;

  private View view2131297437;

  @UiThread
  public ComplainConsultRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id, so a layout that drops one of these views
    // fails at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.ccr_start_time_tv, "field 'ccrStartTimeTv' and method 'onViewClicked'");
    target.ccrStartTimeTv = Utils.castView(view, R.id.ccr_start_time_tv, "field 'ccrStartTimeTv'", TextView.class);
    view2131297438 = view;
    // The debounced listener ignores a click that follows another too quickly, so a double tap
    // does not trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ccr_end_time_tv, "field 'ccrEndTimeTv' and method 'onViewClicked'");
    target.ccrEndTimeTv = Utils.castView(view, R.id.ccr_end_time_tv, "field 'ccrEndTimeTv'", TextView.class);
    view2131297434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ccr_search, "field 'ccrSearch' and method 'onViewClicked'");
    target.ccrSearch = Utils.castView(view, R.id.ccr_search, "field 'ccrSearch'", TextView.class);
    view2131297437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one ends by nulling this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccrStartTimeTv = null;
    target.ccrEndTimeTv = null;
    target.ccrSearch = null;
    target.recyclerView = null;
    target.multiStateView = null;

    view2131297438.setOnClickListener(null);
    view2131297438 = null;
    view2131297434.setOnClickListener(null);
    view2131297434 = null;
    view2131297437.setOnClickListener(null);
    view2131297437 = null;

    this.target = null;
  }
}
