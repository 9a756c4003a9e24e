/*
 * Binds MyFragment's annotated fields to views found under the given root and routes clicks on
 * thirteen views to target.onViewClicked. The constructor looks up each required view by id, which
 * fails if the view is absent or has the wrong type, and assigns the fragment's fields. It also
 * keeps every clickable view in its own field so that unbind can detach its listener later. unbind
 * nulls the fragment's view fields, removes each click listener and clears target, so a second
 * call throws IllegalStateException.
 */
package com.qualavel.loveyinchuan.my.view.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * This is the fragment being bound. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Each of the following view fields holds one clickable view. unbind can then clear that view's
   * listener without looking it up again.
   */
  private View view2131299799;

  private View view2131299232;

  private View view2131298526;

  private View view2131299820;

  private View view2131299821;

  private View view2131299823;

  private View view2131299227;

  private View view2131299213;

  private View view2131299231;

  private View view2131299219;

  private View view2131299226;

  private View view2131299209;

  private View view2131299215;

  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    target.llUserMsg = Utils.findRequiredViewAsType(source, R.id.llUserMsg, "field 'llUserMsg'", LinearLayout.class);
    // A view that is both a field and a click target is found once, cast to the field type, stored
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    view2131299799 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlUserMsg, "field 'rlUserMsg' and method 'onViewClicked'");
    target.rlUserMsg = Utils.castView(view, R.id.rlUserMsg, "field 'rlUserMsg'", RelativeLayout.class);
    view2131299232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyIntegral = Utils.findRequiredViewAsType(source, R.id.tvMyIntegral, "field 'tvMyIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlExit, "field 'rlExit' and method 'onViewClicked'");
    target.rlExit = Utils.castView(view, R.id.rlExit, "field 'rlExit'", RelativeLayout.class);
    view2131299215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSignIn = Utils.findRequiredViewAsType(source, R.id.ivSignIn, "field 'ivSignIn'", ImageView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlRealName, "field 'rlRealName' and method 'onViewClicked'");
    target.rlRealName = Utils.castView(view, R.id.rlRealName, "field 'rlRealName'", RelativeLayout.class);
    view2131299227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are click targets only. They are found and stored for unbind but not
    // assigned to any fragment field.
    view = Utils.findRequiredView(source, R.id.llMyIntegral, "method 'onViewClicked'");
    view2131298526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyCar, "method 'onViewClicked'");
    view2131299820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyEnt, "method 'onViewClicked'");
    view2131299821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyPic, "method 'onViewClicked'");
    view2131299823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlClean, "method 'onViewClicked'");
    view2131299213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlUpdata, "method 'onViewClicked'");
    view2131299231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlIntroduce, "method 'onViewClicked'");
    view2131299219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlOpinion, "method 'onViewClicked'");
    view2131299226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAbout, "method 'onViewClicked'");
    view2131299209 = view;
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
    // target also serves as the bound flag, so a call after bindings were cleared fails here
    // before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's view references lets the view hierarchy be released while the
    // fragment object itself lives on.
    target.ivHead = null;
    target.tvName = null;
    target.tvSign = null;
    target.llUserMsg = null;
    target.tvLogin = null;
    target.rlUserMsg = null;
    target.tvMyIntegral = null;
    target.rlExit = null;
    target.ivSignIn = null;
    target.tvPrompt = null;
    target.rlRealName = null;

    // Each listener is removed before its reference is dropped, so the old views can no longer
    // call back into the fragment.
    view2131299799.setOnClickListener(null);
    view2131299799 = null;
    view2131299232.setOnClickListener(null);
    view2131299232 = null;
    view2131298526.setOnClickListener(null);
    view2131298526 = null;
    view2131299820.setOnClickListener(null);
    view2131299820 = null;
    view2131299821.setOnClickListener(null);
    view2131299821 = null;
    view2131299823.setOnClickListener(null);
    view2131299823 = null;
    view2131299227.setOnClickListener(null);
    view2131299227 = null;
    view2131299213.setOnClickListener(null);
    view2131299213 = null;
    view2131299231.setOnClickListener(null);
    view2131299231 = null;
    view2131299219.setOnClickListener(null);
    view2131299219 = null;
    view2131299226.setOnClickListener(null);
    view2131299226 = null;
    view2131299209.setOnClickListener(null);
    view2131299209 = null;
    view2131299215.setOnClickListener(null);
    view2131299215 = null;

    this.target = null;
  }
}
