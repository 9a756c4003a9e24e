/*
 * Wires MessageActivity to its layout: the constructor fills three view fields and routes clicks
 * on the login button and the register text to the activity's login and register methods; unbind
 * undoes both.
 */
package com.qualavel.loveyinchuan.message.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.kennyc.view.MultiStateView;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept here, not on the activity, so unbind can detach their listeners.
   */
  private View btnLoginView;

  private View tvRegisterView;

  @UiThread
  public MessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.llLogin = Utils.findRequiredView(source, R.id.llLogin, "field 'llLogin'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    btnLoginView = Utils.findRequiredView(source, R.id.btnLogin, "method 'login'");
    // The debouncing listener drops a second click that arrives before the main thread has
    // finished with the first, so a quick double tap calls login only once.
    btnLoginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    tvRegisterView = Utils.findRequiredView(source, R.id.tvRegister, "method 'register'");
    tvRegisterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.multiStateView = null;
    target.llLogin = null;
    target.recyclerView = null;

    // Each listener holds target, so it is removed to keep the views from holding the activity
    // after unbinding.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;

    this.target = null;
  }
}
