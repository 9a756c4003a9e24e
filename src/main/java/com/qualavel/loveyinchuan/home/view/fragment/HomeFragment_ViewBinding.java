/*
 * Connects HomeFragment's view fields to the widgets of its inflated layout and wires two click
 * handlers, then undoes it all on request. The constructor looks up each widget by resource id in
 * the source view and assigns it to the fragment. The search text and the message icon also get
 * debounced listeners that call the fragment's intoSearch and intoMessage. Those two views are
 * kept here so unbind can detach their listeners after clearing every fragment field, and unbind
 * may run only once per binding.
 */
package com.qualavel.loveyinchuan.home.view.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.widget.ObservableScrollView;
import com.qualavel.loveyinchuan.widget.UPMarqueeView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which treats null here as a second call.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener after the fragment's fields are
   * nulled.
   */
  private View view2131300264;

  private View view2131298209;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the two views that carry both a field and a click handler. Each is found untyped
    // first and then cast, so the error text can name both the field and the method.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
    target.rvHome2 = Utils.findRequiredViewAsType(source, R.id.rv_home2, "field 'rvHome2'", RecyclerView.class);
    target.rvComm = Utils.findRequiredViewAsType(source, R.id.rv_comm, "field 'rvComm'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.upview = Utils.findRequiredViewAsType(source, R.id.upview, "field 'upview'", UPMarqueeView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ObservableScrollView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'intoSearch'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131300264 = view;
    // A debounced listener, so a burst of quick taps does not run intoSearch repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intoSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMessage, "field 'ivMessage' and method 'intoMessage'");
    target.ivMessage = Utils.castView(view, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    view2131298209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intoMessage();
      }
    });
    target.ivUnRead = Utils.findRequiredViewAsType(source, R.id.ivUnRead, "field 'ivUnRead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails fast here, because the listener fields are already null and the
    // setOnClickListener calls below would fail on them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.banner2 = null;
    target.rvHome = null;
    target.rvHome2 = null;
    target.rvComm = null;
    target.swipeRefreshLayout = null;
    target.upview = null;
    target.scroll = null;
    target.llSearch = null;
    target.tvSearch = null;
    target.ivMessage = null;
    target.ivUnRead = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, which it
    // holds through target.
    view2131300264.setOnClickListener(null);
    view2131300264 = null;
    view2131298209.setOnClickListener(null);
    view2131298209 = null;
  }
}
