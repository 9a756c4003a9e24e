/*
 * Binds the form views of a MedicalApplyActivity layout to that activity's fields with
 * ButterKnife. The constructor looks up every required view in the given source view by id and
 * stores it in the matching field of the target. It also attaches a click handler to the commit
 * button that calls the target's onCommit. unbind reverses this: it nulls the same fields,
 * detaches the button listener and clears the stored target. The class therefore expects one
 * constructor call after the layout is inflated, then at most one unbind call.
 */
package com.qualavel.loveyinchuan.matters;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

/**
 * The type parameter lets the same binding serve MedicalApplyActivity or any subclass, since it
 * only writes fields and calls a method declared on that type.
 */
public class MedicalApplyActivity_ViewBinding<T extends MedicalApplyActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null here to detect that bindings were
     * already cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener. Unlike the other views, this button is
     * not stored on the target.
     */
    private View btnCommit;

    /**
     * Must run on the main thread because it reads and modifies views.
     */
    @UiThread
    public MedicalApplyActivity_ViewBinding(final T target, View source) {
        // Stored before any lookup so that unbind can reach the same activity later.
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, and the quoted string names the field in that error. A layout missing any
        // of these ids therefore fails here at bind time, not later with a null field.
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
        target.etAddressOld = Utils.findRequiredViewAsType(source, R.id.etAddressOld, "field 'etAddressOld'", EditText.class);
        target.etCreateDate = Utils.findRequiredViewAsType(source, R.id.etCreateDate, "field 'etCreateDate'", EditText.class);
        target.etRegisteredCapital = Utils.findRequiredViewAsType(source, R.id.etRegisteredCapital, "field 'etRegisteredCapital'", EditText.class);
        target.etStorageAddressOld = Utils.findRequiredViewAsType(source, R.id.etStorageAddressOld, "field 'etStorageAddressOld'", EditText.class);
        // Each checkbox is bound to its own field. Nothing here links boxes in the same group or
        // limits how many can be checked.
        target.cbModelType1 = Utils.findRequiredViewAsType(source, R.id.cb_model_type1, "field 'cbModelType1'", CheckBox.class);
        target.cbModelType2 = Utils.findRequiredViewAsType(source, R.id.cb_model_type2, "field 'cbModelType2'", CheckBox.class);
        target.etApproveRange = Utils.findRequiredViewAsType(source, R.id.et_approve_range, "field 'etApproveRange'", EditText.class);
        target.cbApproveType1 = Utils.findRequiredViewAsType(source, R.id.cb_approve_type1, "field 'cbApproveType1'", CheckBox.class);
        target.cbApproveType2 = Utils.findRequiredViewAsType(source, R.id.cb_approve_type2, "field 'cbApproveType2'", CheckBox.class);
        target.cbApproveType3 = Utils.findRequiredViewAsType(source, R.id.cb_approve_type3, "field 'cbApproveType3'", CheckBox.class);
        // Container layouts are bound as LinearLayout. A layout that declares this id with another
        // view class fails the type check.
        target.llApprove = Utils.findRequiredViewAsType(source, R.id.ll_approve, "field 'llApprove'", LinearLayout.class);
        // The old and new update-range groups mirror each other: a text field followed by three
        // checkboxes each. The new-group field names must stay in step with their ids below.
        target.etUpdateRangeOld = Utils.findRequiredViewAsType(source, R.id.et_update_range_old, "field 'etUpdateRangeOld'", EditText.class);
        target.cbUpdateOldType1 = Utils.findRequiredViewAsType(source, R.id.cb_update_old_type1, "field 'cbUpdateOldType1'", CheckBox.class);
        target.cbUpdateOldType2 = Utils.findRequiredViewAsType(source, R.id.cb_update_old_type2, "field 'cbUpdateOldType2'", CheckBox.class);
        target.cbUpdateOldType3 = Utils.findRequiredViewAsType(source, R.id.cb_update_old_type3, "field 'cbUpdateOldType3'", CheckBox.class);
        target.etUpdateRangeNew = Utils.findRequiredViewAsType(source, R.id.et_update_range_new, "field 'etUpdateRangeNew'", EditText.class);
        target.cbUpdateNewType1 = Utils.findRequiredViewAsType(source, R.id.cb_update_new_type1, "field 'cbUpdateNewType1'", CheckBox.class);
        target.cbUpdateNewType2 = Utils.findRequiredViewAsType(source, R.id.cb_update_new_type2, "field 'cbUpdateNewType2'", CheckBox.class);
        target.cbUpdateNewType3 = Utils.findRequiredViewAsType(source, R.id.cb_update_new_type3, "field 'cbUpdateNewType3'", CheckBox.class);
        target.llUpdate = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
        target.etLegalPersonName = Utils.findRequiredViewAsType(source, R.id.et_legal_person_name, "field 'etLegalPersonName'", EditText.class);
        target.etLegalPersonCode = Utils.findRequiredViewAsType(source, R.id.et_legal_person_code, "field 'etLegalPersonCode'", EditText.class);
        target.etLegalPersonPost = Utils.findRequiredViewAsType(source, R.id.et_legal_person_post, "field 'etLegalPersonPost'", EditText.class);
        target.etLegalPersonEducation = Utils.findRequiredViewAsType(source, R.id.et_legal_person_education, "field 'etLegalPersonEducation'", EditText.class);
        target.etLegalPersonTitle = Utils.findRequiredViewAsType(source, R.id.et_legal_person_title, "field 'etLegalPersonTitle'", EditText.class);
        target.etLeaderPersonName = Utils.findRequiredViewAsType(source, R.id.et_leader_person_name, "field 'etLeaderPersonName'", EditText.class);
        target.etLeaderPersonCode = Utils.findRequiredViewAsType(source, R.id.et_leader_person_code, "field 'etLeaderPersonCode'", EditText.class);
        target.etLeaderPersonPost = Utils.findRequiredViewAsType(source, R.id.et_leader_person_post, "field 'etLeaderPersonPost'", EditText.class);
        target.etLeaderPersonEducation = Utils.findRequiredViewAsType(source, R.id.et_leader_person_education, "field 'etLeaderPersonEducation'", EditText.class);
        target.etLeaderPersonTitle = Utils.findRequiredViewAsType(source, R.id.et_leader_person_title, "field 'etLeaderPersonTitle'", EditText.class);
        target.etQualityPersonName = Utils.findRequiredViewAsType(source, R.id.et_quality_person_name, "field 'etQualityPersonName'", EditText.class);
        target.etQualityPersonCode = Utils.findRequiredViewAsType(source, R.id.et_quality_person_code, "field 'etQualityPersonCode'", EditText.class);
        target.etQualityPersonPost = Utils.findRequiredViewAsType(source, R.id.et_quality_person_post, "field 'etQualityPersonPost'", EditText.class);
        target.etQualityPersonEducation = Utils.findRequiredViewAsType(source, R.id.et_quality_person_education, "field 'etQualityPersonEducation'", EditText.class);
        target.etQualityLeaderTitle = Utils.findRequiredViewAsType(source, R.id.et_quality_leader_title, "field 'etQualityLeaderTitle'", EditText.class);
        target.etChargePersonName = Utils.findRequiredViewAsType(source, R.id.et_charge_person_name, "field 'etChargePersonName'", EditText.class);
        target.etChargePersonCode = Utils.findRequiredViewAsType(source, R.id.et_charge_person_code, "field 'etChargePersonCode'", EditText.class);
        target.etChargePersonPhone = Utils.findRequiredViewAsType(source, R.id.et_charge_person_phone, "field 'etChargePersonPhone'", EditText.class);
        target.etPeopleTotal = Utils.findRequiredViewAsType(source, R.id.et_people_total, "field 'etPeopleTotal'", EditText.class);
        target.etQualityPeopleTotal = Utils.findRequiredViewAsType(source, R.id.et_quality_people_total, "field 'etQualityPeopleTotal'", EditText.class);
        target.etServerPeopleTotal = Utils.findRequiredViewAsType(source, R.id.et_server_people_total, "field 'etServerPeopleTotal'", EditText.class);
        target.etTechnologyPeopleTotal = Utils.findRequiredViewAsType(source, R.id.et_technology_people_total, "field 'etTechnologyPeopleTotal'", EditText.class);
        target.etAreaTotal = Utils.findRequiredViewAsType(source, R.id.et_area_total, "field 'etAreaTotal'", EditText.class);
        target.etWearhouseArea = Utils.findRequiredViewAsType(source, R.id.et_wearhouse_area, "field 'etWearhouseArea'", EditText.class);
        target.etAddressDesc = Utils.findRequiredViewAsType(source, R.id.et_address_desc, "field 'etAddressDesc'", EditText.class);
        target.etWearhouseDesc = Utils.findRequiredViewAsType(source, R.id.et_wearhouse_desc, "field 'etWearhouseDesc'", EditText.class);
        // Declared once and reused as a temporary for the single clickable view.
        View view;
        // Uses the untyped lookup because only setOnClickListener is needed. The description names
        // the method that will be invoked, for the error message.
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onCommit'");
        btnCommit = view;
        // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so rapid
        // repeated taps on commit do not each reach onCommit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the constructor's final parameter, not the field. The listener
                // would keep reaching the activity even after this.target is nulled, which is why
                // unbind must detach it.
                target.onCommit();
            }
        });
    }

    /**
     * CallSuper requires overriding subclasses to call this. A second call on the same instance
     * throws instead of silently doing nothing.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the field can be checked and then cleared at the end without
        // affecting the nulling steps.
        T target = this.target;
        // Target is null only after a previous unbind, so this rejects a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every bound field releases the view references held by the activity. Code that
        // touches these fields after unbind sees null, so such access must wait for a new binding.
        target.etCompanyName = null;
        target.etAddressOld = null;
        target.etCreateDate = null;
        target.etRegisteredCapital = null;
        target.etStorageAddressOld = null;
        target.cbModelType1 = null;
        target.cbModelType2 = null;
        target.etApproveRange = null;
        target.cbApproveType1 = null;
        target.cbApproveType2 = null;
        target.cbApproveType3 = null;
        target.llApprove = null;
        target.etUpdateRangeOld = null;
        target.cbUpdateOldType1 = null;
        target.cbUpdateOldType2 = null;
        target.cbUpdateOldType3 = null;
        target.etUpdateRangeNew = null;
        target.cbUpdateNewType1 = null;
        target.cbUpdateNewType2 = null;
        target.cbUpdateNewType3 = null;
        target.llUpdate = null;
        target.etLegalPersonName = null;
        target.etLegalPersonCode = null;
        target.etLegalPersonPost = null;
        target.etLegalPersonEducation = null;
        target.etLegalPersonTitle = null;
        target.etLeaderPersonName = null;
        target.etLeaderPersonCode = null;
        target.etLeaderPersonPost = null;
        target.etLeaderPersonEducation = null;
        target.etLeaderPersonTitle = null;
        target.etQualityPersonName = null;
        target.etQualityPersonCode = null;
        target.etQualityPersonPost = null;
        target.etQualityPersonEducation = null;
        target.etQualityLeaderTitle = null;
        target.etChargePersonName = null;
        target.etChargePersonCode = null;
        target.etChargePersonPhone = null;
        target.etPeopleTotal = null;
        target.etQualityPeopleTotal = null;
        target.etServerPeopleTotal = null;
        target.etTechnologyPeopleTotal = null;
        target.etAreaTotal = null;
        target.etWearhouseArea = null;
        target.etAddressDesc = null;
        target.etWearhouseDesc = null;

        // Removing the listener drops the anonymous handler, which holds the activity. A click
        // after this point no longer calls onCommit.
        btnCommit.setOnClickListener(null);
        // Clears the last view reference kept by this binding.
        btnCommit = null;

        // Done last, after all clearing succeeds, so the already-cleared check only trips once
        // unbind has fully run.
        this.target = null;
    }
}
