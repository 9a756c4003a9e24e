/*
 * A CcbRelativeLayout row that inflates a left label, middle content text and right button, then
 * fills them from CcbLabelButtonLayout XML attributes. All constructors chain to the
 * three-argument one. That constructor inflates the children first and then reads the attributes,
 * because the attribute step writes into those children. Getters hand out the live child views,
 * and the setters change their text.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.symetor.cloudauthentication.R;
import com.symetor.common.log.MbsLogManager;

/**
 * 左侧标签、中间内容、右侧按钮组成的布局
 */
public class CcbLabelButtonLayout extends CcbRelativeLayout {
    private CcbTextView mTvLeftLabel;
    private CcbTextView mTvMiddleContent;
    private CcbButton mBtnRight;
    private View mContent;

    public CcbLabelButtonLayout(Context context) {
        this(context, null);
    }

    public CcbLabelButtonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init must run first; reading the attributes dereferences the child fields that findViews
     * assigns.
     */
    public CcbLabelButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        getFromAttributesAndPreInit(context, attrs);
    }

    private void getFromAttributesAndPreInit(Context context, AttributeSet attrs) {
        // A thrown exception is only logged. Settings already applied stay applied and later ones
        // are skipped, while the finally block always recycles the array.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.CcbLabelButtonLayout);
        try {
            getFromAttributesAndPreInitNoCheck(t);
        } catch (Exception e) {
            MbsLogManager.logE(e.getMessage());
        } finally {
            t.recycle();
        }
    }

    private void getFromAttributesAndPreInitNoCheck(TypedArray t) {
        //预处理
        boolean isNeedBtn = t.getBoolean(R.styleable.CcbLabelButtonLayout_labelBtnLayout_isNeedBtn, true);
        // INVISIBLE keeps the button's layout space, whereas the GONE used below removes it.
        mBtnRight.setVisibility(isNeedBtn ? VISIBLE : INVISIBLE);

        String label = t.getString(R.styleable.CcbLabelButtonLayout_labelBtnLayout_label);
        mTvLeftLabel.setText(label);

        String content = t.getString(R.styleable.CcbLabelButtonLayout_labelBtnLayout_content);
        mTvMiddleContent.setText(content);

        String btnText = t.getString(R.styleable.CcbLabelButtonLayout_labelBtnLayout_btnText);
        mBtnRight.setText(btnText);

        boolean isLabelMatchParent = t.getBoolean(R.styleable.CcbLabelButtonLayout_labelBtnLayout_isLabelMatchParent, false);
        // This runs after isNeedBtn, so a true value hides the button even when isNeedBtn is true.
        if (isLabelMatchParent) {
            mTvMiddleContent.setVisibility(GONE);
            mBtnRight.setVisibility(GONE);

            // A ClassCastException from this cast is caught and logged by the caller, leaving the
            // label width unchanged.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvLeftLabel.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mTvLeftLabel.setLayoutParams(layoutParams);
        }
    }


    private void init() {
        findViews();
    }

    private void findViews() {
        // With a null root, the layout_* attributes on the inflated root are dropped, so the
        // params below decide its size: full width, height wrapping content.
        mContent = LayoutInflater.from(getContext()).inflate(R.layout.ccb_label_button_layout, null);
        mTvLeftLabel = (CcbTextView) mContent.findViewById(R.id.tv_left_label);
        mTvMiddleContent = (CcbTextView) mContent.findViewById(R.id.tv_middle_content);

        mBtnRight = (CcbButton) mContent.findViewById(R.id.btn_right);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        addView(mContent, params);
    }

    public CcbTextView getLeftTextView() {
        return mTvLeftLabel;
    }

    public CcbTextView getMiddleTextView() {
        return mTvMiddleContent;
    }

    public CcbButton getRightButton() {
        return mBtnRight;
    }

    public void setTvLeftLabelText(String text) {
        mTvLeftLabel.setText(text);
    }

    public void setTvMiddleContentText(String text) {
        mTvMiddleContent.setText(text);
    }

    public void setBtnRightText(String text) {
        mBtnRight.setText(text);
    }

}
