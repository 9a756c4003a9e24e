/*
 * Binds MyIntegralActivity's views and click handlers to the activity, and releases them again in
 * unbind. The constructor looks up eight views under source and stores them in the activity's
 * fields. It then attaches a debounced listener to four more views, and every one of those
 * listeners forwards to the activity's single onViewClicked method. Those four views are also kept
 * in this object so unbind can detach their listeners. unbind clears everything and may run only
 * once per binding.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class MyIntegralActivity_ViewBinding<T extends MyIntegralActivity> implements Unbinder {
  /**
   * The activity whose fields this object fills. Set to null at the end of unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Holds the integral-detail view so unbind can remove its click listener. The four view fields
   * are assigned only in the constructor.
   */
  private View view2131300109;

  private View view2131300111;

  private View view2131298227;

  private View view2131300110;

  @UiThread
  public MyIntegralActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the quoted field if the id is missing from the
    // layout or the view has a different type.
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvTodaySignIn = Utils.findRequiredViewAsType(source, R.id.tv_today_sign_in, "field 'tvTodaySignIn'", TextView.class);
    target.tvContinuousSignIn = Utils.findRequiredViewAsType(source, R.id.tv_continuous_sign_in, "field 'tvContinuousSignIn'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvSettingData = Utils.findRequiredViewAsType(source, R.id.tv_setting_data, "field 'tvSettingData'", TextView.class);
    target.tvSettingIdentity = Utils.findRequiredViewAsType(source, R.id.tv_setting_identity, "field 'tvSettingIdentity'", TextView.class);
    target.tvInviteRegister = Utils.findRequiredViewAsType(source, R.id.tv_invite_register, "field 'tvInviteRegister'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // All four clickable views call the same onViewClicked, so the activity has to tell them apart
    // from the view it is passed.
    view = Utils.findRequiredView(source, R.id.tv_integral_detail, "method 'onViewClicked'");
    view2131300109 = view;
    // The debouncing listener ignores a click that arrives right after another one, so a quick
    // double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_rule, "method 'onViewClicked'");
    view2131300111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131298227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_mall, "method 'onViewClicked'");
    view2131300110 = view;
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
    // A second call throws because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvIntegral = null;
    target.tvTodaySignIn = null;
    target.tvContinuousSignIn = null;
    target.recycler = null;
    target.tvSettingData = null;
    target.tvSettingIdentity = null;
    target.tvInviteRegister = null;
    target.tvTitle = null;

    // Each listener is detached before its reference is dropped, because the listener holds target
    // and would otherwise keep the activity reachable from the view.
    view2131300109.setOnClickListener(null);
    view2131300109 = null;
    view2131300111.setOnClickListener(null);
    view2131300111 = null;
    view2131298227.setOnClickListener(null);
    view2131298227 = null;
    view2131300110.setOnClickListener(null);
    view2131300110 = null;

    this.target = null;
  }
}
