/*
 * An AppCompatActivity screen whose onCreate passes itself and the saved state to
 * OmasStub.omasVoid with the number 225.
 */
package com.qualavel.loveyinchuan.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.omes.scorpion.OmasStub;

public class DriverGo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        OmasStub.omasVoid(225, new Object[]{this, savedInstanceState});
    }
}
