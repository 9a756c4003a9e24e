/*
 * Binds BreakDetailActivity's views from a source view. The constructor looks up each required
 * view by id, casts it to its field type and assigns it to the activity, and it wires the four
 * rl_break rows to onViewClicked through debouncing listeners. The row views are also kept in this
 * object's own fields so that unbind can detach those listeners later. unbind clears every field
 * it set and then drops target, so a second call throws.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class BreakDetailActivity_ViewBinding<T extends BreakDetailActivity> implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the bindings as cleared.
     */
    protected T target;

    /**
     * Kept apart from the activity's fields so the click listeners can still be removed after
     * those fields are nulled.
     */
    private View rlBreak1View;
    private View rlBreak2View;
    private View rlBreak3View;
    private View rlBreak4View;

    @UiThread
    public BreakDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is not in the layout or the view has a
        // different type; the description string names the field in that error.
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvCompanyCode = Utils.findRequiredViewAsType(source, R.id.tv_company_code, "field 'tvCompanyCode'", TextView.class);
        target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvCompanyRange = Utils.findRequiredViewAsType(source, R.id.tv_company_range, "field 'tvCompanyRange'", TextView.class);
        // One local is reused for each row: the view is looked up, cast into the activity's field,
        // saved for unbind, and then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_break1, "field 'rlBreak1' and method 'onViewClicked'");
        target.rlBreak1 = Utils.castView(view, R.id.rl_break1, "field 'rlBreak1'", RelativeLayout.class);
        rlBreak1View = view;
        // DebouncingOnClickListener ignores clicks that follow too quickly after one already
        // delivered, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself so that onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_break2, "field 'rlBreak2' and method 'onViewClicked'");
        target.rlBreak2 = Utils.castView(view, R.id.rl_break2, "field 'rlBreak2'", RelativeLayout.class);
        rlBreak2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_break3, "field 'rlBreak3' and method 'onViewClicked'");
        target.rlBreak3 = Utils.castView(view, R.id.rl_break3, "field 'rlBreak3'", RelativeLayout.class);
        rlBreak3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_break4, "field 'rlBreak4' and method 'onViewClicked'");
        target.rlBreak4 = Utils.castView(view, R.id.rl_break4, "field 'rlBreak4'", RelativeLayout.class);
        rlBreak4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_break1 = Utils.findRequiredViewAsType(source, R.id.tv_break1, "field 'tv_break1'", TextView.class);
        target.tv_break2 = Utils.findRequiredViewAsType(source, R.id.tv_break2, "field 'tv_break2'", TextView.class);
        target.tv_break3 = Utils.findRequiredViewAsType(source, R.id.tv_break3, "field 'tv_break3'", TextView.class);
        target.tv_break4 = Utils.findRequiredViewAsType(source, R.id.tv_break4, "field 'tv_break4'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Read into a local so the null check and the clearing below use the same reference; null
        // here means unbind already ran.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCompanyName = null;
        target.tvCompanyCode = null;
        target.tvCompanyAddress = null;
        target.tvUserName = null;
        target.tvCreateTime = null;
        target.tvCompanyRange = null;
        target.rlBreak1 = null;
        target.rlBreak2 = null;
        target.rlBreak3 = null;
        target.rlBreak4 = null;
        target.tv_break1 = null;
        target.tv_break2 = null;
        target.tv_break3 = null;
        target.tv_break4 = null;

        // Removing the listeners drops the anonymous classes that captured target, so the views no
        // longer keep the activity reachable.
        rlBreak1View.setOnClickListener(null);
        rlBreak1View = null;
        rlBreak2View.setOnClickListener(null);
        rlBreak2View = null;
        rlBreak3View.setOnClickListener(null);
        rlBreak3View = null;
        rlBreak4View.setOnClickListener(null);
        rlBreak4View = null;

        // Cleared last, so any later unbind hits the IllegalStateException above.
        this.target = null;
    }
}
