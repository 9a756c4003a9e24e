/*
 * Connects MyFragment's annotated fields and click methods to the views of its layout. The
 * constructor looks up each view in source, assigns four of them to the fragment's fields and
 * attaches debouncing click listeners that call the fragment's methods. The nine clicked views are
 * kept in fields so that unbind can detach their listeners, after which it clears the fragment's
 * fields; unbind may run only once.
 */
package com.qualavel.loveyinchuan.ycgov.my.view.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it to detect a second unbind.
   */
  protected T target;

  /**
   * Each view field holds a clicked view only so unbind can remove its listener later.
   */
  private View view2131298271;

  private View view2131299267;

  private View view2131298227;

  private View view2131299269;

  private View view2131299277;

  private View view2131299268;

  private View view2131299265;

  private View view2131299266;

  private View view2131299270;

  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'intoMyData'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view2131298271 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before it re-enables, so a
    // double tap on the head opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intoMyData();
      }
    });
    // These two text views get no listener here; tvName's click is set and cleared by the
    // fragment's initView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAutState = Utils.findRequiredViewAsType(source, R.id.tv_aut_state, "field 'tvAutState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_fund, "field 'rlMyFund' and method 'intoMyFund'");
    target.rlMyFund = Utils.castView(view, R.id.rl_my_fund, "field 'rlMyFund'", RelativeLayout.class);
    view2131299267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intoMyFund();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131298227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The six rows all call onViewClicked with the clicked view, whose id the fragment's switch
    // uses to choose the action.
    view = Utils.findRequiredView(source, R.id.rl_real_name, "method 'onViewClicked'");
    view2131299277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_matter, "method 'onViewClicked'");
    view2131299268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_appointment, "method 'onViewClicked'");
    view2131299265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_complain, "method 'onViewClicked'");
    view2131299266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_praise, "method 'onViewClicked'");
    view2131299270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_papers, "method 'onViewClicked'");
    view2131299269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivHead = null;
    target.tvName = null;
    target.tvAutState = null;
    target.rlMyFund = null;

    // Removing each listener drops the anonymous listener's hold on the fragment so it can be
    // collected.
    view2131298271.setOnClickListener(null);
    view2131298271 = null;
    view2131299267.setOnClickListener(null);
    view2131299267 = null;
    view2131298227.setOnClickListener(null);
    view2131298227 = null;
    view2131299277.setOnClickListener(null);
    view2131299277 = null;
    view2131299268.setOnClickListener(null);
    view2131299268 = null;
    view2131299265.setOnClickListener(null);
    view2131299265 = null;
    view2131299266.setOnClickListener(null);
    view2131299266 = null;
    view2131299270.setOnClickListener(null);
    view2131299270 = null;
    view2131299269.setOnClickListener(null);
    view2131299269 = null;

    this.target = null;
  }
}
