/*
 * A deprecated row of two buttons, each side drawn by either a gray or a blue Button from an
 * inflated layout. For each side, a "true"/"false" string picks which one is visible. The strings
 * default to gray left and blue right, and only the two-argument constructor can override them
 * from XML attributes. initViewStyle shows one variant per side and wires click handlers that call
 * that side's listener only if the clicked variant matches the flag. It then adds the layout to
 * this view, and setBtnText writes into whichever variant the flag selects.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.ui.view.CcbOnClickListener;

@Deprecated
public class CcbButtonGroupBlueAndGrayBorder extends CcbLinearLayout {

    private Button leftGraybtn;
    private Button rightBlueBtn;
    private Button leftBluebtn;
    private Button rightGrayBtn;

    private OnButtonSelectListener leftAction;
    private OnButtonSelectListener rightAction;
    /**
     * These are compared as strings. A value such as "yes" shows the gray variant, but no click
     * fires, because gray needs "false" and blue needs "true".
     */
    private String leftBlue = "false";
    private String rightBlue = "true";
    private View view;

    /**
     * Attributes are found only when the XML declares them under exactly this namespace URI.
     */
    private final String nameSpace = "http://com.symetor.main";
    private final String LEFTSHOWBLUE = "leftshowblue";
    private final String RIGHTSHOWBLUE = "rightshowblue";

    /**
     * This constructor and the three-argument one do not read the layout attributes, so the
     * defaults apply: gray left, blue right.
     */
    public CcbButtonGroupBlueAndGrayBorder(Context context) {
        super(context);
        initViewStyle(context);
    }

    public CcbButtonGroupBlueAndGrayBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attrs must not be null here. Absent or empty values keep the defaults, and the flags
        // must be set before initViewStyle reads them.
        String mLeftBlue = attrs.getAttributeValue(nameSpace, LEFTSHOWBLUE);
        String mRightBlue = attrs.getAttributeValue(nameSpace, RIGHTSHOWBLUE);
        if (!TextUtils.isEmpty(mLeftBlue)) {
            leftBlue = mLeftBlue;
        }
        if (!TextUtils.isEmpty(mRightBlue)) {
            rightBlue = mRightBlue;
        }
        initViewStyle(context);
    }

    public CcbButtonGroupBlueAndGrayBorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewStyle(context);
    }


    protected void initViewStyle(Context mContext) {
        // Inflating with a null parent drops the layout's root params, so addView below supplies
        // match-parent width and wrap-content height.
        view = LayoutInflater.from(mContext).inflate(R.layout.ccbbutton_group_blue_and_gray_border, null);

        leftGraybtn = (Button) view.findViewById(R.id.leftGrayBtn);
        rightBlueBtn = (Button) view.findViewById(R.id.rightBlueBtn);
        leftBluebtn = (Button) view.findViewById(R.id.leftBlueBtn);
        rightGrayBtn = (Button) view.findViewById(R.id.rightGrayBtn);

        // Exactly one variant per side ends up visible.
        if ("true".equals(leftBlue)) {
            leftGraybtn.setVisibility(View.GONE);
            leftBluebtn.setVisibility(View.VISIBLE);
        } else {
            leftGraybtn.setVisibility(View.VISIBLE);
            leftBluebtn.setVisibility(View.GONE);
        }
        if ("true".equals(rightBlue)) {
            rightGrayBtn.setVisibility(View.GONE);
            rightBlueBtn.setVisibility(View.VISIBLE);
        } else {
            rightGrayBtn.setVisibility(View.VISIBLE);
            rightBlueBtn.setVisibility(View.GONE);
        }

        leftGraybtn.setOnClickListener(new CcbOnClickListener() {
            @Override
            public void ccbOnClick(View v) {
                // The guard repeats the flag test, so the handler acts only when this variant is
                // the side's selected style.
                if ("false".equals(leftBlue)) {
                    if (null != leftAction) {
                        leftAction.onSelect();
                    }
                }
            }
        });
        leftBluebtn.setOnClickListener(new CcbOnClickListener() {
            @Override
            public void ccbOnClick(View v) {
                if ("true".equals(leftBlue)) {
                    if (null != leftAction) {
                        leftAction.onSelect();
                    }
                }
            }
        });
        rightBlueBtn.setOnClickListener(new CcbOnClickListener() {
            @Override
            public void ccbOnClick(View v) {
                if ("true".equals(rightBlue)) {
                    if (null != rightAction) {
                        rightAction.onSelect();
                    }
                }
            }
        });
        rightGrayBtn.setOnClickListener(new CcbOnClickListener() {
            @Override
            public void ccbOnClick(View v) {
                if ("false".equals(rightBlue)) {
                    if (null != rightAction) {
                        rightAction.onSelect();
                    }
                }
            }
        });
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each call inflates and adds a new copy of the layout, so it runs once per constructor.
        this.addView(view, params);

    }


    /**
     * The callback takes no arguments, so the side is known only by which listener is called.
     */
    public interface OnButtonSelectListener {
        public void onSelect();
    }

    /**
     * A null or empty string leaves that button's text unchanged. With leftBlue "true", the left
     * text goes to leftBluebtn, otherwise to leftGraybtn.
     */
    public void setBtnText(String left, String right) {
        if (!TextUtils.isEmpty(left)) {
            if ("true".equals(leftBlue)) {
                leftBluebtn.setText(left);
            } else {
                leftGraybtn.setText(left);
            }
        }
        if (!TextUtils.isEmpty(right)) {
            if ("true".equals(rightBlue)) {
                rightBlueBtn.setText(right);

            } else {
                rightGrayBtn.setText(right);
            }
        }
    }

    /**
     * Listeners are read at click time, so they can be set after construction. A null listener
     * makes that side's clicks do nothing.
     */
    public void setOnButtonSelectListener(OnButtonSelectListener leftListener, OnButtonSelectListener rightListener) {
        this.leftAction = leftListener;
        this.rightAction = rightListener;
    }
}
