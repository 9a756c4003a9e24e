/*
 * Binds NewsActivity's tab layout and pager fields and routes clicks on the ivBack view to its
 * back method through a DebouncingOnClickListener, which drops rapid repeat clicks. ivBackView
 * keeps that view so unbind can detach the listener later. unbind clears the fields and the
 * target, and a second call throws.
 */
package com.qualavel.loveyinchuan.news.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class NewsActivity_ViewBinding<T extends NewsActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  @UiThread
  public NewsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'vpContent'", ViewPager.class);
    View view;
    // The "method 'back'" text only labels the error raised when the view is missing; the view
    // itself is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vpContent = null;

    // Detaching the listener stops the view from keeping the activity reachable through the
    // anonymous listener that captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
