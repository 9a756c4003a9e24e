/*
 * Shows a fixed-width list popup below an anchor view, over a half-transparent black mask added on
 * top of the activity's content. setData supplies the row strings and an optional parallel list of
 * extra objects. Tapping a row passes that row's string and its extra to the listener, then
 * dismisses. The dismiss handler removes the mask 200 ms later, and restores the system bar colour
 * only if no later show has replaced the mask. The activity passed in must be a CcbActivity.
 */
package com.symetor.framework.ui.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.app.CcbActivity;
import com.symetor.framework.app.CcbApplication;

import java.util.ArrayList;

public class CcbDatePopWindowSelector {
    private Activity mContext;
    private CcbListView showContent;
    private View contentView;
    protected CcbFrameLayout flBackground;
    protected PopupWindow popWindow;

    private OnAccountSelectListener listener;
    private ArrayList<String> list;
    private ArrayList<Object> extra;

    public CcbDatePopWindowSelector(Activity mContext) {
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        //加载菜单布局
        contentView = LayoutInflater.from(mContext).inflate(R.layout.ccb_date_popwindow_selector, null);
        showContent = (CcbListView) contentView.findViewById(R.id.listView);
        showContent.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no extras the listener receives an empty string. Otherwise extras are read
                // by the row's position, so extra must be at least as long as list.
                Object object = "";
                if(extra != null && extra.size() > 0){
                    object = extra.get(position);
                }
                if(listener != null)
                    listener.onSelect(list.get(position), object);

                // Dismissing runs the popup's dismiss listener, which removes the mask.
                dismiss();
            }
        });
    }

    /**
     * Each call builds a new mask and overwrites flBackground, so only the newest mask is
     * reachable through the field.
     */
    private void addMasking() {
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        flBackground = new CcbFrameLayout(mContext);
        flBackground.setBackgroundColor(CcbApplication.getInstance().getResources().getColor(R.color.black));
        flBackground.setAlpha(0.5f);
        flBackground.setLayoutParams(fl);
        // addContentView stacks the mask over the existing content, dimming the whole screen
        // beneath the popup.
        mContext.getWindow().addContentView(flBackground, fl);
    }

    public void showPopWindow(View view) {
        addMasking();
        // The mask for this show is captured here so the delayed handler can tell whether a newer
        // show has replaced it.
        final View mask = flBackground;
        ((CcbActivity) mContext).setSystemBar(mContext, mContext.getResources().getColor(R.color.transparent));
        popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable cd = new ColorDrawable(0);
        popWindow.setBackgroundDrawable(cd);
        popWindow.setAnimationStyle(R.style.AnimBottom);
        // The fixed width of 288 pixels overrides the WRAP_CONTENT width given above.
        popWindow.setWidth(288);
        int[] a = new int[2];
        view.getLocationInWindow(a);
        // The x offset is the anchor's own x in the window. For an anchor at x=40, the popup
        // starts 40 px right of the anchor's left edge.
        popWindow.showAsDropDown(view, a[0], 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        // Only the current mask gets hideLayer, which also resets the bar colour.
                        // A stale mask is just detached, leaving the bar as the newer popup set
                        // it.
                        if (mask == flBackground) {
                            hideLayer();
                        } else if (mask.getParent() != null) {
                            ((ViewGroup) mask.getParent()).removeView(mask);
                        }
                    }
                }, 200);
            }
        });
    }

    /**
     * Nulling popWindow makes repeated calls do nothing.
     */
    protected void dismiss() {
        if (popWindow != null) {
            popWindow.dismiss();
            popWindow = null;
        }
    }

    /**
     * Requires flBackground to still be attached, because its parent is used to remove it.
     */
    protected void hideLayer(){
        ((ViewGroup)flBackground.getParent()).removeView(flBackground);
        ((CcbActivity) mContext).setSystemBar(mContext, mContext.getResources().getColor(R.color.colorblue));
    }

    /**
     * list must not be null, since its size is read at once. The adapter reads these fields on
     * each call, not a copy.
     */
    public void setData(ArrayList<String> list, ArrayList<Object> extra){
        this.list = list;
        this.extra = extra;
        // An empty list also gets a fresh adapter, so the view never reads a list it was not told about.
        if (list.size() > 0) {
            if(showContent != null){
                PopuListAdapter adapter = new PopuListAdapter();
                showContent.setAdapter(adapter);
            }
        } else if (showContent != null) {
            showContent.setAdapter(new PopuListAdapter());
        }
    }

    class PopuListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row reuses its Holder from the view tag, which avoids a new inflate and
            // lookup.
            Holder holder;
            if (convertView == null) {
                holder = new Holder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.ccb_date_popwindow_selector_item, null);
                holder.contentText = (CcbTextView) convertView.findViewById(R.id.content);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            holder.contentText.setText(list.get(position));
            return convertView;
        }
    }

    class Holder {
        private CcbTextView contentText;
    }

    public void setOnAccountSelectListener(OnAccountSelectListener listener){
        this.listener = listener;
    }

    /**
     * extra is the entry from the extras list at the tapped position, or an empty string if no
     * extras were set.
     */
    public interface OnAccountSelectListener {
        public void onSelect(String value, Object extra);
    }
}
