/*
 * Connects GuidePayDetails2Activity's click handler to the three download icons in its layout. The
 * constructor finds each icon by id and attaches a listener that forwards the tapped view to
 * onViewClicked. No fields of the activity are assigned. unbind clears all three listeners and may
 * run only once.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

/**
 * The icon references are kept only so unbind can remove their listeners.
 */
public class GuidePayDetails2Activity_ViewBinding<T extends GuidePayDetails2Activity> implements Unbinder {
  protected T target;

  private View ivDownload1View;

  private View ivDownload2View;

  private View ivDownload3View;

  @UiThread
  public GuidePayDetails2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id, so the layout must contain all three
    // icons.
    view = Utils.findRequiredView(source, R.id.ivDownload1, "method 'onViewClicked'");
    ivDownload1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDownload2, "method 'onViewClicked'");
    ivDownload2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDownload3, "method 'onViewClicked'");
    ivDownload3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Clearing each listener drops the reference from the view back to the activity.
    ivDownload1View.setOnClickListener(null);
    ivDownload1View = null;
    ivDownload2View.setOnClickListener(null);
    ivDownload2View = null;
    ivDownload3View.setOnClickListener(null);
    ivDownload3View = null;
  }
}
