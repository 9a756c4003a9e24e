package com.qualavel.loveyinchuan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.widget.zxing.ZXingView;

/**
 * All four clickable views route to target.onClick, which has to tell them apart by view id.
 */
public class ScanQRCode_ViewBinding implements Unbinder {
  private ScanQRCode target;

  /**
   * These references are kept only so unbind can detach the listeners.
   */
  private View touchLightView;

  private View flashLightView;

  private View scanBackView;

  private View scanPhotoView;

  @UiThread
  public ScanQRCode_ViewBinding(ScanQRCode target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQRCode_ViewBinding(final ScanQRCode target, View source) {
    this.target = target;

    View view;
    target.zXingView = Utils.findRequiredViewAsType(source, R.id.zxing_view, "field 'zXingView'", ZXingView.class);
    // The view is found once and then cast. castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.touch_light, "field 'touchLightText' and method 'onClick'");
    target.touchLightText = Utils.castView(view, R.id.touch_light, "field 'touchLightText'", TextView.class);
    touchLightView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flash_light, "field 'flashLight' and method 'onClick'");
    target.flashLight = Utils.castView(view, R.id.flash_light, "field 'flashLight'", ImageView.class);
    flashLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // scan_back and scan_photo have no target field; only their click is bound.
    view = Utils.findRequiredView(source, R.id.scan_back, "method 'onClick'");
    scanBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_photo, "method 'onClick'");
    scanPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQRCode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zXingView = null;
    target.touchLightText = null;
    target.flashLight = null;

    // Listeners are removed so the views no longer reference target after unbind.
    touchLightView.setOnClickListener(null);
    touchLightView = null;
    flashLightView.setOnClickListener(null);
    flashLightView = null;
    scanBackView.setOnClickListener(null);
    scanBackView = null;
    scanPhotoView.setOnClickListener(null);
    scanPhotoView = null;
  }
}
