/*
 * A BaseActivity screen whose onCreate passes itself and the saved state to OmasStub.omasVoid with
 * the number 129.
 */
package com.qualavel.loveyinchuan.ui;

import android.os.Bundle;

import com.qualavel.loveyinchuan.base.BaseActivity;
import com.omes.scorpion.OmasStub;

public class CCBFaceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        OmasStub.omasVoid(129, new Object[]{this, savedInstanceState});
    }
}
