/*
 * Connects DiscoverFragment to the views of an inflated layout and sends clicks on six of them to
 * the fragment's intoContent method. The constructor finds each required view by id and stores it
 * in the fragment's fields. It also gives the five labels and the search icon debounced click
 * listeners that pass the clicked view to intoContent. These six views are also kept in private
 * fields, so that unbind can later detach their listeners. unbind clears everything the
 * constructor set, and calling it a second time throws.
 */
package com.qualavel.loveyinchuan.ycgov.discover.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.widget.list.NestListView;
import com.kennyc.view.MultiStateView;

public class DiscoverFragment_ViewBinding<T extends DiscoverFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind runs. Null means the bindings are already cleared, and unbind
   * checks for that.
   */
  protected T target;

  /**
   * These View fields exist only so that unbind can remove each click listener. The fragment's own
   * label fields are cleared separately.
   */
  private View tvLabel1View;

  private View tvLabel2View;

  private View tvLabel3View;

  private View tvLabel4View;

  private View tvLabel5View;

  /**
   * The search icon has no field on the fragment, so this is the only reference to it that unbind
   * can use.
   */
  private View ivSearchView;

  @UiThread
  public DiscoverFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has the wrong type, this throws, and the message includes
    // the quoted description.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NestListView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.msv, "field 'multiStateView'", MultiStateView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The view is found once as a plain View and then cast. The same instance therefore serves
    // both the tvLabel1 field and the click handler.
    view = Utils.findRequiredView(source, R.id.tv_label1, "field 'tvLabel1' and method 'intoContent'");
    target.tvLabel1 = Utils.castView(view, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
    tvLabel1View = view;
    // The debouncing listener filters rapid repeated clicks before doClick runs. All six handlers
    // call the same method, so intoContent has to tell the sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intoContent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label2, "field 'tvLabel2' and method 'intoContent'");
    target.tvLabel2 = Utils.castView(view, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
    tvLabel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intoContent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label3, "field 'tvLabel3' and method 'intoContent'");
    target.tvLabel3 = Utils.castView(view, R.id.tv_label3, "field 'tvLabel3'", TextView.class);
    tvLabel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intoContent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label4, "field 'tvLabel4' and method 'intoContent'");
    target.tvLabel4 = Utils.castView(view, R.id.tv_label4, "field 'tvLabel4'", TextView.class);
    tvLabel4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intoContent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label5, "field 'tvLabel5' and method 'intoContent'");
    target.tvLabel5 = Utils.castView(view, R.id.tv_label5, "field 'tvLabel5'", TextView.class);
    tvLabel5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intoContent(p0);
      }
    });
    // No cast is needed here because the icon is bound only for its click and not to a field.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'intoContent'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intoContent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after clearing, fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.listView = null;
    target.multiStateView = null;
    target.swipeRefreshLayout = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
    target.tvLabel3 = null;
    target.tvLabel4 = null;
    target.tvLabel5 = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, which capture
    // the fragment, alive after unbind.
    tvLabel1View.setOnClickListener(null);
    tvLabel1View = null;
    tvLabel2View.setOnClickListener(null);
    tvLabel2View = null;
    tvLabel3View.setOnClickListener(null);
    tvLabel3View = null;
    tvLabel4View.setOnClickListener(null);
    tvLabel4View = null;
    tvLabel5View.setOnClickListener(null);
    tvLabel5View = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    // Cleared last, so that any later unbind fails at the null check above.
    this.target = null;
  }
}
