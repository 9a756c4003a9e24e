/*
 * Binds a credit-list screen's views to its activity. The constructor finds a keyword field, a
 * delete icon, a list, an empty-state layout, a back icon and a search label in the given root
 * view. It writes four of them into the target's fields and hooks listeners that pass edits and
 * taps to the target's methods. The views that carry listeners are also held here so that unbind
 * can detach them later. unbind must run once, after binding, and clears both the target's fields
 * and these references.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class CreditListActivity_ViewBinding<T extends CreditListActivity> implements Unbinder {
  protected T target;

  private View keywordView;

  /**
   * Kept so that unbind can remove this exact watcher instance from the keyword field; a new
   * instance would not match the registered one.
   */
  private TextWatcher keywordWatcher;

  private View deleteView;

  private View backView;

  private View searchView;

  @UiThread
  public CreditListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error Butter Knife raises when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.etKeyword, "field 'etKeyword' and method 'keywordChanged'");
    target.etKeyword = Utils.castView(view, R.id.etKeyword, "field 'etKeyword'", EditText.class);
    keywordView = view;
    keywordWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each edit passes the field's full current text, so keywordChanged sees the whole result
        // after every keystroke, paste or clear, not just the changed part.
        target.keywordChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(keywordWatcher);
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'clickDelete'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDelete();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    // The back and search views have no target field; only their click listeners are wired.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'clickSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here at once instead of reaching the nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etKeyword = null;
    target.ivDelete = null;
    target.recyclerView = null;
    target.emptyView = null;

    ((TextView) keywordView).removeTextChangedListener(keywordWatcher);
    keywordWatcher = null;
    keywordView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    this.target = null;
  }
}
