/*
 * A plain Dialog that shows the module_dialog layout when it is created and keeps its context in
 * dContext.
 */
package com.qualavel.loveyinchuan.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.qualavel.loveyinchuan.R;

public class ModuleDialog extends Dialog {

    private Context dContext;

    public ModuleDialog(Context context) {
        super(context);
        this.dContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_dialog);

    }
}
