/*
 * Wires a MedicalRecordActivity to its layout. The constructor looks up each required view under
 * source and stores it in the activity's fields. It also attaches click listeners that send taps
 * on the two time fields to onViewClicked and taps on the commit button to onCommit. The three
 * clicked views are kept in this object's own fields so that unbind can detach their listeners
 * later. unbind is meant to run once, after the constructor: it clears every activity field and
 * listener and drops the target, and a second call throws.
 */
package com.qualavel.loveyinchuan.matters;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class MedicalRecordActivity_ViewBinding<T extends MedicalRecordActivity> implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * Holds the start-time view so unbind can remove its listener. view2131299760 and
     * view2131297293 play the same role for the end-time view and the commit button.
     */
    private View view2131299877;

    private View view2131299760;

    private View view2131297293;

    /**
     * Runs on the UI thread. Each lookup throws an exception naming the field if the id is absent
     * under source or the view has the wrong type, so the layout and the activity's fields have to
     * stay in step.
     */
    @UiThread
    public MedicalRecordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.etRecordNum = Utils.findRequiredViewAsType(source, R.id.etRecordNum, "field 'etRecordNum'", EditText.class);
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
        target.etConstantName = Utils.findRequiredViewAsType(source, R.id.etConstantName, "field 'etConstantName'", EditText.class);
        target.etConstantMobile = Utils.findRequiredViewAsType(source, R.id.etConstantMobile, "field 'etConstantMobile'", EditText.class);
        target.etConstantPhone = Utils.findRequiredViewAsType(source, R.id.etConstantPhone, "field 'etConstantPhone'", EditText.class);
        target.etConstantFax = Utils.findRequiredViewAsType(source, R.id.etConstantFax, "field 'etConstantFax'", EditText.class);
        target.etConstantEmail = Utils.findRequiredViewAsType(source, R.id.etConstantEmail, "field 'etConstantEmail'", EditText.class);
        target.etCompanyNameOld = Utils.findRequiredViewAsType(source, R.id.etCompanyNameOld, "field 'etCompanyNameOld'", EditText.class);
        target.etTypeOld = Utils.findRequiredViewAsType(source, R.id.etTypeOld, "field 'etTypeOld'", EditText.class);
        target.etPersonOld = Utils.findRequiredViewAsType(source, R.id.etPersonOld, "field 'etPersonOld'", EditText.class);
        target.etnterprisePersonOld = Utils.findRequiredViewAsType(source, R.id.etnterprisePersonOld, "field 'etnterprisePersonOld'", EditText.class);
        target.etResidenceOld = Utils.findRequiredViewAsType(source, R.id.etResidenceOld, "field 'etResidenceOld'", EditText.class);
        target.etAddressOld = Utils.findRequiredViewAsType(source, R.id.etAddressOld, "field 'etAddressOld'", EditText.class);
        target.etStorageAddressOld = Utils.findRequiredViewAsType(source, R.id.etStorageAddressOld, "field 'etStorageAddressOld'", EditText.class);
        target.etRangeOld = Utils.findRequiredViewAsType(source, R.id.etRangeOld, "field 'etRangeOld'", EditText.class);
        target.etCompanyNameNew = Utils.findRequiredViewAsType(source, R.id.etCompanyNameNew, "field 'etCompanyNameNew'", EditText.class);
        target.etTypeNew = Utils.findRequiredViewAsType(source, R.id.etTypeNew, "field 'etTypeNew'", EditText.class);
        target.etPersonNew = Utils.findRequiredViewAsType(source, R.id.etPersonNew, "field 'etPersonNew'", EditText.class);
        target.etnterprisePersonNew = Utils.findRequiredViewAsType(source, R.id.etnterprisePersonNew, "field 'etnterprisePersonNew'", EditText.class);
        target.etResidenceNew = Utils.findRequiredViewAsType(source, R.id.etResidenceNew, "field 'etResidenceNew'", EditText.class);
        target.etAddressNew = Utils.findRequiredViewAsType(source, R.id.etAddressNew, "field 'etAddressNew'", EditText.class);
        target.etStorageAddressNew = Utils.findRequiredViewAsType(source, R.id.etStorageAddressNew, "field 'etStorageAddressNew'", EditText.class);
        target.etRangeNew = Utils.findRequiredViewAsType(source, R.id.etRangeNew, "field 'etRangeNew'", EditText.class);
        // The view is found once and used twice, as the tvStartTime field and as the click source,
        // which is why the description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        view2131299877 = view;
        // The debouncing listener ignores clicks that follow too closely on an earlier one, so a
        // quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passing the clicked view lets onViewClicked tell the start and end time fields
                // apart, since both share this one handler.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        view2131299760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
        target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
        target.rgCancellation = Utils.findRequiredViewAsType(source, R.id.rg_cancellation, "field 'rgCancellation'", RadioGroup.class);
        // The commit button gets no field on the activity; only its listener is bound, and the
        // view is kept here solely so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onCommit'");
        view2131297293 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCommit();
            }
        });
    }

    /**
     * Subclasses that override this must call super so the fields and listeners cleared here are
     * still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Rejects a second unbind, because target is set to null at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the views be collected while the activity lives on. Any later
        // use of these fields then fails at once with a NullPointerException instead of touching
        // stale views.
        target.etRecordNum = null;
        target.etCompanyName = null;
        target.etCode = null;
        target.etConstantName = null;
        target.etConstantMobile = null;
        target.etConstantPhone = null;
        target.etConstantFax = null;
        target.etConstantEmail = null;
        target.etCompanyNameOld = null;
        target.etTypeOld = null;
        target.etPersonOld = null;
        target.etnterprisePersonOld = null;
        target.etResidenceOld = null;
        target.etAddressOld = null;
        target.etStorageAddressOld = null;
        target.etRangeOld = null;
        target.etCompanyNameNew = null;
        target.etTypeNew = null;
        target.etPersonNew = null;
        target.etnterprisePersonNew = null;
        target.etResidenceNew = null;
        target.etAddressNew = null;
        target.etStorageAddressNew = null;
        target.etRangeNew = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.rbYes = null;
        target.rbNo = null;
        target.rgCancellation = null;

        // Each anonymous listener captures target, so a listener left attached would keep the
        // activity reachable from its view. The listeners are therefore removed before the
        // references are dropped.
        view2131299877.setOnClickListener(null);
        view2131299877 = null;
        view2131299760.setOnClickListener(null);
        view2131299760 = null;
        view2131297293.setOnClickListener(null);
        view2131297293 = null;

        // Cleared last, so the check at the top of this method rejects any later call.
        this.target = null;
    }
}
