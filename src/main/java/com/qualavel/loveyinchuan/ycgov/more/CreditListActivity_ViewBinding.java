/*
 * Binds a CreditListActivity to its layout. The constructor assigns four views to the activity's
 * fields and routes keyword text changes and three taps to its methods, while unbind detaches
 * every listener and clears every reference. The binding keeps its own references to the four
 * views that carry listeners, because two of them have no field on the activity and unbind must
 * reach each one. unbind may run only once.
 */
package com.qualavel.loveyinchuan.ycgov.more;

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

  private View etKeywordView;
  private TextWatcher etKeywordTextWatcher;
  private View ivDeleteView;
  private View ivBackView;
  private View tvSearchView;

  @UiThread
  public CreditListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports everything
    // that depended on it.
    view = Utils.findRequiredView(source, R.id.etKeyword, "field 'etKeyword' and method 'keywordChanged'");
    target.etKeyword = Utils.castView(view, R.id.etKeyword, "field 'etKeyword'", EditText.class);
    etKeywordView = view;
    // Only onTextChanged forwards, passing the whole current text rather than the changed range.
    // The watcher is kept in a field because removal needs this exact instance.
    etKeywordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.keywordChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etKeywordTextWatcher);
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'clickDelete'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    // The debouncing listener ignores a click that arrives before it re-enables after the previous
    // one, so a fast double tap calls clickDelete once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDelete();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    // Bound for its click method only; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'clickSearch'");
    tvSearchView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etKeyword = null;
    target.ivDelete = null;
    target.recyclerView = null;
    target.emptyView = null;

    ((TextView) etKeywordView).removeTextChangedListener(etKeywordTextWatcher);
    // The watcher was removed before this field is cleared; clearing first would lose the only
    // instance removeTextChangedListener can match.
    etKeywordTextWatcher = null;
    etKeywordView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;

    this.target = null;
  }
}
