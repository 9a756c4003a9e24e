/*
 * Binds TestActivity's testTextView and releases it again. The one-argument constructor searches
 * the window's decor view. The lookup of R.id.test_text throws if the view is missing or is not a
 * TextView. unbind may run once; a second call throws.
 */
package com.qualavel.loveyinchuan.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.testTextView = Utils.findRequiredViewAsType(source, R.id.test_text, "field 'testTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testTextView = null;
  }
}
