/*
 * A bottom pop-up selector of strings that restyles the inherited close button, title text, list
 * and title bar, and draws each list row itself. Each constructor and setData run init after the
 * base class does its work. convert reuses row views through a holder kept in the view tag. It
 * then picks alignment, text size and text color for each row from the string's content and from
 * whether its position equals the selected index.
 */
package com.symetor.framework.ui.widget;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.ui.skin.CcbSkinColorTool;

import java.util.List;

public class CcbBottomSelector extends CcbPopWindowCardsSelector<String> {

    public CcbBottomSelector(Activity mContext, String ccbTitle, List<String> data) {
        super(mContext, ccbTitle, data);
        init();
    }

    public CcbBottomSelector(Activity mContext, String ccbTitle, List<String> data, View... views) {
        super(mContext, ccbTitle, data, views);
        init();
    }

    public CcbBottomSelector(Activity mContext, String ccbTitle){
        super(mContext, ccbTitle);
        init();
    }

    /**
     * Tints the close icon white, sets the title text white, gives the list a selector built from
     * the current skin color and removes the dividers.
     */
    private void init(){
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ccb_bottom_selector_close);
        closeLeftbtn.setImageDrawable(CcbSkinColorTool.getInstance().changeDrawableColor(drawable, 0xffffffff));

        ccbTextView.setTextColor(0xffffffff);
        ccbTextView.setGeneralSkin(false);

        listView.setSelector(CcbSkinColorTool.getInstance().getCustomSelectorDrawable(0, CcbSkinColorTool.getInstance().getSkinColor()));
        listView.setDividerHeight(0);
        listView.setHorizontalScrollBarEnabled(true);

        layoutTitle.setBackgroundResource(R.drawable.ccb_bottom_selector);
        layoutTitle.setGeneralSkin(true);
    }
    @Override
    protected void initPopWindow() {
        super.initPopWindow();
    }

    @Override
    public void setData(List<String> data) {
        super.setData(data);
        // Runs after the base update, so this styling comes after whatever the base setData
        // changes.
        init();
    }

    @Override
    public void showPopWindow(View parent) {
        super.showPopWindow(parent);
    }

    @Override
    public void showPopWindow(View parent, int x, int y, int divadeWidth) {
        super.showPopWindow(parent, x, y, divadeWidth);
    }

    @Override
    public void showAsDropDown(View v) {
        super.showAsDropDown(v);
    }

    @NonNull
    @Override
    public View convert(int position, View view, ViewGroup parent) {

        ViewHolder holder = null;
        // A new row is inflated once and its holder stored in the tag. A reused row gets the
        // holder back from the tag, so findViewById runs only once per row view.
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(mContext, R.layout.ccb_bottom_selector_item, null);
            holder.mTextView = (TextView)view.findViewById(R.id.bottom_selector_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();
        }
        // Entries must not be null, since contains and length are called on each one.
        String mstr = this.cards.get(position) ;
        // Both branches set gravity and padding, so a reused row never keeps the other branch's
        // setting. For example, "Card 01" is left-aligned with x43 padding, while "Card01" is
        // centered with none.
        if(mstr.contains(" ")){
            holder.mTextView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            holder.mTextView.setPadding((int)mContext.getResources().getDimension(R.dimen.x43),0,0,0);
        }else{
            holder.mTextView.setGravity(Gravity.CENTER);
            holder.mTextView.setPadding(0,0,0,0);
        }
        // getDimension returns pixels, so the size is set in px. A 21-character string gets x49
        // and a 22-character one gets x35.
        if (mstr.length() < 22) {
            holder.mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimension(R.dimen.x49));
        } else {
            holder.mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimension(R.dimen.x35));
        }
        // The selected row's color list is built from the skin color, and other rows use
        // spec_font_normal. White is the second color in both cases.
        if (selected == position) {
            ColorStateList colorStateList = CcbSkinColorTool.getInstance().getCustomSelectorColor(CcbSkinColorTool.getInstance().getSkinColor(), 0xFFFFFFFF);
            holder.mTextView.setTextColor(colorStateList);
        } else {
            ColorStateList colorStateList =  CcbSkinColorTool.getInstance().getCustomSelectorColor(mContext.getResources().getColor(R.color.spec_font_normal),0xFFFFFFFF);
            holder.mTextView.setTextColor(colorStateList);
        }
        holder.mTextView.setText(mstr);
        return view;
    }

    /**
     * Caches the row's text view so reused rows skip the lookup.
     */
    class ViewHolder {
        TextView mTextView;
    }

}
