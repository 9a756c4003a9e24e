/*
 * Wires UnityPayAc's three payment buttons to its onClick method through
 * DebouncingOnClickListener, which filters rapid repeat clicks. A missing button id throws during
 * construction. Each view is kept so that unbind can detach its listener and drop the reference; a
 * second unbind throws.
 */
package com.qualavel.loveyinchuan.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class UnityPayAc_ViewBinding implements Unbinder {
  private UnityPayAc target;

  /**
   * Held only so that unbind can remove the listener from this button.
   */
  private View icbcPayView;

  private View wxPayView;

  private View uppPayView;

  public UnityPayAc_ViewBinding(UnityPayAc target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UnityPayAc_ViewBinding(final UnityPayAc target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.icbc_pay, "method 'onClick'");
    icbcPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_pay, "method 'onClick'");
    wxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upp_pay, "method 'onClick'");
    uppPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes any later unbind hit this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    icbcPayView.setOnClickListener(null);
    icbcPayView = null;
    wxPayView.setOnClickListener(null);
    wxPayView = null;
    uppPayView.setOnClickListener(null);
    uppPayView = null;
  }
}
