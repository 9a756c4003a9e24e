package com.qualavel.loveyinchuan.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;

import java.util.List;

/**
 * 底部选择框：列出选项，点中一项交给监听并关闭；“取消”只关闭
 */
public class SelectDialog extends Dialog implements AdapterView.OnItemClickListener {

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    private final SelectDialogListener mListener;
    private final List<String> mNames;

    /**
     * The theme controls the dialog's look. names are shown in order, and position in the callback
     * indexes into them.
     */
    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names) {
        super(activity, theme);
        mListener = listener;
        mNames = names;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_select);
        Window window = getWindow();
        if (window != null) {
            // Anchored at the bottom, full width, with height following the list.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ListView listView = findViewById(R.id.dialog_list);
        listView.setAdapter(new ArrayAdapter<>(getContext(), R.layout.view_dialog_select_item, R.id.tv_select_name, mNames));
        listView.setOnItemClickListener(this);
        TextView cancel = findViewById(R.id.tv_select_cancel);
        cancel.setOnClickListener(v -> dismiss());
        // Tapping outside cancels without calling the listener.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog is dismissed before the listener runs, so the listener may open another
        // dialog.
        dismiss();
        if (mListener != null) {
            mListener.onItemClick(parent, view, position, id);
        }
    }
}
