/*
 * Connects MoveCarActivity's three view fields and five click targets to the activity, using
 * ButterKnife. Each click target gets a DebouncingOnClickListener that forwards to the matching
 * handler. The constructor needs an inflated view tree that holds every id. unbind detaches the
 * listeners and nulls every reference, and it may run only once per binding.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class MoveCarActivity_ViewBinding<T extends MoveCarActivity> implements Unbinder {
  protected T target;

  private View view2131300260;

  private View view2131299939;

  private View view2131300159;

  private View view2131298227;

  private View view2131300264;

  @UiThread
  public MoveCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The scan, apply and my-code buttons all forward to the one onViewClicked(View), which tells
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onViewClicked'");
    view2131300260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_for, "method 'onViewClicked'");
    view2131299939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_qr, "method 'onViewClicked'");
    view2131300159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow calls the no-argument overload of onViewClicked, not the id-switching one.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131298227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'licensePlate'");
    view2131300264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.licensePlate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;

    // Removing each listener drops the anonymous listener's hold on the activity before the view
    // reference is nulled.
    view2131300260.setOnClickListener(null);
    view2131300260 = null;
    view2131299939.setOnClickListener(null);
    view2131299939 = null;
    view2131300159.setOnClickListener(null);
    view2131300159 = null;
    view2131298227.setOnClickListener(null);
    view2131298227 = null;
    view2131300264.setOnClickListener(null);
    view2131300264 = null;

    this.target = null;
  }
}
