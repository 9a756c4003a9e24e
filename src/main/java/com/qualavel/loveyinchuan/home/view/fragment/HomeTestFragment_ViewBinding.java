/*
 * Connects HomeTestFragment's eight annotated view fields to its layout and routes clicks on seven
 * areas to its onViewClicked. The constructor looks up each widget by id and fails if one is
 * missing or has the wrong type. Each clickable area gets a debounced listener that passes the
 * clicked view on, so onViewClicked can switch on its id. The clickable views are kept in fields
 * because the fragment holds no reference to them. unbind clears the fragment's fields, detaches
 * every listener and can run only once.
 */
package com.qualavel.loveyinchuan.home.view.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.youth.banner.Banner;

public class HomeTestFragment_ViewBinding<T extends HomeTestFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind. Null here marks a binding that is already cleared.
   */
  protected T target;

  /**
   * Each of these fields keeps one clickable area found in the constructor, which pairs it with
   * its id, only so unbind can remove its listener.
   */
  private View view2131297489;

  private View view2131299217;

  private View view2131299218;

  private View view2131299230;

  private View view2131299225;

  private View view2131299216;

  private View view2131299214;

  @UiThread
  public HomeTestFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tvCityName, "field 'tvCityName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTmp = Utils.findRequiredViewAsType(source, R.id.tvTmp, "field 'tvTmp'", TextView.class);
    target.tvAirQuality = Utils.findRequiredViewAsType(source, R.id.tvAirQuality, "field 'tvAirQuality'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Clickable areas without a matching fragment field are found untyped. The description names
    // only the method, for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.clWeather, "method 'onViewClicked'");
    view2131297489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed, since one handler serves all seven areas and tells
        // them apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlGov, "method 'onViewClicked'");
    view2131299217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHeart, "method 'onViewClicked'");
    view2131299218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSocial, "method 'onViewClicked'");
    view2131299230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLive, "method 'onViewClicked'");
    view2131299225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlEconomic, "method 'onViewClicked'");
    view2131299214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFeatures, "method 'onViewClicked'");
    view2131299216 = view;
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
    // Guards against a second call, which would otherwise reach the listener fields that are set
    // to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvCityName = null;
    target.tvDate = null;
    target.tvTmp = null;
    target.tvAirQuality = null;
    target.tvState = null;
    target.ivIcon = null;
    target.swipeRefreshLayout = null;

    // Detaching each listener releases the anonymous listener's hold on the fragment through
    // target.
    view2131297489.setOnClickListener(null);
    view2131297489 = null;
    view2131299217.setOnClickListener(null);
    view2131299217 = null;
    view2131299218.setOnClickListener(null);
    view2131299218 = null;
    view2131299230.setOnClickListener(null);
    view2131299230 = null;
    view2131299225.setOnClickListener(null);
    view2131299225 = null;
    view2131299214.setOnClickListener(null);
    view2131299214 = null;
    view2131299216.setOnClickListener(null);
    view2131299216 = null;
  }
}
