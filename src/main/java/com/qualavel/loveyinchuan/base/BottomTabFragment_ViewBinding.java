/*
 * Binds the six views of BottomTabFragment's layout into its fields by id, and clears them on
 * unbind. The constructor expects the inflated source view and runs on the UI thread. Each lookup
 * requires the id to exist with the given view type, and its description string names the field.
 */
package com.qualavel.loveyinchuan.base;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class BottomTabFragment_ViewBinding<T extends BottomTabFragment> implements Unbinder {
    /**
     * Set to null by unbind, which is what the check on the next unbind detects.
     */
    protected T target;

    @UiThread
    public BottomTabFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
        target.rbDiscover = Utils.findRequiredViewAsType(source, R.id.rb_discover, "field 'rbDiscover'", RadioButton.class);
        target.rbServer = Utils.findRequiredViewAsType(source, R.id.rb_server, "field 'rbServer'", RadioButton.class);
        target.rbMy = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rbMy'", RadioButton.class);
        target.rgRadiogroup = Utils.findRequiredViewAsType(source, R.id.rg_radiogroup, "field 'rgRadiogroup'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.flContent = null;
        target.rbHome = null;
        target.rbDiscover = null;
        target.rbServer = null;
        target.rbMy = null;
        target.rgRadiogroup = null;

        this.target = null;
    }
}
