package com.symetor.framework.ui.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选择框：标题栏（关闭按钮、标题）与选项列表，选中一项后关闭并回调；子类给出每一项的视图
 */
public abstract class CcbPopWindowCardsSelector<T> {
    protected Activity mContext;
    protected List<T> cards = new ArrayList<>();
    /** 当前选中的位置，-1 为未选 */
    protected int selected = -1;
    protected CcbLinearLayout layoutTitle;
    protected CcbTextView ccbTextView;
    protected ImageView closeLeftbtn;
    protected ListView listView;
    protected PopupWindow popWindow;
    /** 弹出时置灰的控件 */
    protected View[] relatedViews;

    private final String ccbTitle;
    private OnSelectListener<T> listener;
    private LinearLayout contentView;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public Object getItem(int position) {
            return cards.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return convert(position, convertView, parent);
        }
    };

    public interface OnSelectListener<T> {
        void onSelect(int position, T item);
    }

    public CcbPopWindowCardsSelector(Activity mContext, String ccbTitle) {
        this(mContext, ccbTitle, new ArrayList<T>());
    }

    public CcbPopWindowCardsSelector(Activity mContext, String ccbTitle, List<T> data, View... views) {
        this.mContext = mContext;
        this.ccbTitle = ccbTitle;
        this.relatedViews = views;
        if (data != null) {
            cards = data;
        }
        initPopWindow();
    }

    protected void initPopWindow() {
        contentView = new LinearLayout(mContext);
        contentView.setOrientation(LinearLayout.VERTICAL);
        layoutTitle = new CcbLinearLayout(mContext);
        layoutTitle.setOrientation(LinearLayout.HORIZONTAL);
        layoutTitle.setGravity(Gravity.CENTER_VERTICAL);
        closeLeftbtn = new ImageView(mContext);
        closeLeftbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ccbTextView = new CcbTextView(mContext);
        ccbTextView.setText(ccbTitle);
        ccbTextView.setGravity(Gravity.CENTER);
        layoutTitle.addView(closeLeftbtn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layoutTitle.addView(ccbTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        listView = new ListView(mContext);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected = position;
                adapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelect(position, cards.get(position));
                }
                dismiss();
            }
        });
        contentView.addView(layoutTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView.setBackgroundColor(0xFFFFFFFF);
    }

    public void setData(List<T> data) {
        cards = data == null ? new ArrayList<T>() : data;
        selected = -1;
        adapter.notifyDataSetChanged();
    }

    public void setOnSelectListener(OnSelectListener<T> listener) {
        this.listener = listener;
    }

    public int getSelected() {
        return selected;
    }

    public boolean isShowing() {
        return popWindow != null && popWindow.isShowing();
    }

    /** 从屏幕底部弹出 */
    public void showPopWindow(View parent) {
        show();
        popWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /** 在指定位置弹出，宽度为屏幕宽度减去 divadeWidth */
    public void showPopWindow(View parent, int x, int y, int divadeWidth) {
        show();
        popWindow.setWidth(mContext.getResources().getDisplayMetrics().widthPixels - divadeWidth);
        popWindow.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
    }

    /** 在控件下方弹出 */
    public void showAsDropDown(View v) {
        show();
        popWindow.showAsDropDown(v);
    }

    private void show() {
        dismiss();
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setBackgroundDrawable(new ColorDrawable(0));
        popWindow.setOutsideTouchable(true);
        setRelatedEnabled(false);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setRelatedEnabled(true);
            }
        });
    }

    private void setRelatedEnabled(boolean enabled) {
        if (relatedViews != null) {
            for (View v : relatedViews) {
                v.setEnabled(enabled);
            }
        }
    }

    public void dismiss() {
        if (popWindow != null) {
            popWindow.dismiss();
            popWindow = null;
        }
    }

    @NonNull
    public abstract View convert(int position, View view, ViewGroup parent);
}
