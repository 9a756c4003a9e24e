/*
 * Connects the exam-score screen's views to the target activity's fields and routes three clicks
 * to it: session picker, subject picker and query button. The constructor looks up every view from
 * the inflated root on the UI thread. unbind clears those fields and listeners, and can run only
 * once.
 */
package com.qualavel.loveyinchuan.exam_results;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class ExamResultsActivity_ViewBinding<T extends ExamResultsActivity> implements Unbinder {
  protected T target;

  private View tvTimeView;

  private View tvMajorView;

  private View btnQueryView;

  @UiThread
  public ExamResultsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etID = Utils.findRequiredViewAsType(source, R.id.et_ID, "field 'etID'", EditText.class);
    // The session label is both a field and a click target. One lookup supplies both, so
    // selectTime fires from the same view the activity writes into.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'selectTime'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_major, "field 'tvMajor' and method 'selectMajor'");
    target.tvMajor = Utils.castView(view, R.id.tv_major, "field 'tvMajor'", TextView.class);
    tvMajorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMajor();
      }
    });
    // The two clear icons are bound only as fields, because the activity attaches their click
    // listeners itself in initView.
    target.ivDeleteName = Utils.findRequiredViewAsType(source, R.id.iv_delete_name, "field 'ivDeleteName'", ImageView.class);
    target.ivDeleteID = Utils.findRequiredViewAsType(source, R.id.iv_delete_ID, "field 'ivDeleteID'", ImageView.class);
    // The query button has no target field, so btnQueryView is the only reference unbind can use
    // to detach it.
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'onQuery'");
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuery();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here instead of failing on the already-cleared view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.etID = null;
    target.tvTime = null;
    target.tvMajor = null;
    target.ivDeleteName = null;
    target.ivDeleteID = null;

    // Listeners are removed before the references are dropped, because each one captures target
    // and would otherwise keep the activity reachable from its view.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvMajorView.setOnClickListener(null);
    tvMajorView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;

    this.target = null;
  }
}
