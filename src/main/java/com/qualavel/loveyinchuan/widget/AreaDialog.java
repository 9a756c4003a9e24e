/*
 * Shows a bottom-anchored dialog with a wheel picker over a list of strings and reports the chosen
 * string to a listener before closing. The user confirms either with the OK view or by tapping the
 * item already centred on the wheel; tapping any other row scrolls it to the centre first. Views
 * are bound in onCreate after the layout is set, then the window and the wheel are configured. The
 * inner adapter reads the dialog's list field directly.
 */
package com.qualavel.loveyinchuan.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.widget.wheel.AbstractWheelTextAdapter;
import com.qualavel.loveyinchuan.widget.wheel.OnWheelClickedListener;
import com.qualavel.loveyinchuan.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

import mylibrary.SpinKitView;
import mylibrary.style.Wave;

public class AreaDialog extends Dialog {
    @BindView(R.id.close)
    TextView mClose;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ok)
    TextView mOk;
    @BindView(R.id.wheel_view)
    WheelView mWheelView;
    @BindView(R.id.login_pro)
    SpinKitView mLoginPro;
    private MyWheelAdapter adapter;
    private List<String> list = new ArrayList<>();
    private String titleText;
    private OnTextValueSelectedListener listener;
    private Activity mActivity;

    public AreaDialog(Context context) {
        super(context);
        // The cast requires an Activity; any other Context throws ClassCastException here.
        mActivity = (Activity) context;
    }

    public AreaDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    protected AreaDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public AreaDialog(Context context,String titleText,List<String> list){
        super(context);
        mActivity = (Activity) context;
        this.titleText = titleText;
        // Keeps the caller's list itself, not a copy, so the list must be non-null and later
        // changes to it show in the wheel.
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must come before setContentView. Binding must come before init and
        // initView because both use the bound views.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.area_dialog_view);
        ButterKnife.bind(this);
        init();
        initView();
    }

    public void setLisenter(OnTextValueSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Wave wave = new Wave();
        // Uses the dialog's own context, which every constructor sets.
        wave.setColor(getContext().getResources().getColor(R.color.party_dark));
        mLoginPro.setIndeterminateDrawable(wave);
        // The spinner is prepared but hidden, and nothing in this class shows it again.
        mLoginPro.setVisibility(View.GONE);
    }

    private void init() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.showDialogBottom);
        // 0xffffff has a zero alpha byte, so this background is fully transparent and only the
        // layout's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(0xffffff));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        mTitle.setText(titleText);
    }

    // 地区详情view
    private void initView() {
        // 设置 view
        mWheelView.setCurrentItem(0);
        // Non-cyclic, so scrolling stops at the first and last rows instead of wrapping.
        mWheelView.setCyclic(false);

        //去除阴影
        mWheelView.setDrawShadows(false);
        mWheelView.setVisibleItems(4);
        mWheelView.setWheelBackground(R.color.white);
        adapter = new MyWheelAdapter(getContext(), R.layout.wheel_item_layout);
        mWheelView.setViewAdapter(adapter);

        mWheelView.addClickingListener(new OnWheelClickedListener() {
            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {

                int currentItem = mWheelView.getCurrentItem();
                // Selection takes two steps. With item 2 centred, tapping row 4 animates the wheel
                // to 4, and tapping row 4 again then selects list.get(4).
                if (itemIndex == currentItem) {
                    // An empty list still shows placeholder rows, so this guard returns before
                    // list.get would fail, and the dialog stays open.
                    if(list.size() == 0){
                        return;
                    }
                    String pro = list.get(currentItem);

                    if (listener != null) {
                        listener.onAreaSelected(pro);
                    }
                    dismiss();
                } else {
                    mWheelView.setCurrentItem(itemIndex, true);
                }
            }
        });
    }

    @OnClick({2131296527, 2131296987})
    public void onClick(View view) {
        // OK delivers the centred item the way a second tap does, with the same empty-list guard.
        // Close dismisses without calling the listener.
        switch (view.getId()) {
            case R.id.ok:
                int currentItem = mWheelView.getCurrentItem();
                if(list.size() == 0){
                    return;
                }
                String pro = list.get(currentItem);
                if (listener != null) {
                    listener.onAreaSelected(pro);
                }
                dismiss();
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }

    public interface OnTextValueSelectedListener {
        void onAreaSelected(String pro);
    }

    /**
     * An inner class, so it reads the dialog's current list on each call instead of holding its
     * own copy.
     */
    class MyWheelAdapter extends AbstractWheelTextAdapter {
        protected MyWheelAdapter(Context context) {
            super(context);
        }

        protected MyWheelAdapter(Context context, int itemResource) {
            super(context, itemResource);
        }

        protected MyWheelAdapter(Context context, int itemResource, int itemTextResource) {
            super(context, itemResource, itemTextResource);
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.size() == 0 ? "" :list.get(index);
        }


        @Override
        public int getItemsCount() {
            // With an empty list the wheel still gets five rows, and getItemText draws each as an
            // empty string.
            return list.size() == 0 ? 5 :list.size();
        }
    }
}
