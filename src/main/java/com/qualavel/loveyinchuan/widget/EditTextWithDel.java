/*
 * Adds a clear-text icon at the right end of the field, shown only while the field is focused and
 * non-empty. A tap released over that end empties the text. Both the text watcher and the focus
 * listener route into setImage, which keeps mDeleteShow in step with the drawable, and
 * onTouchEvent reads mDeleteShow to decide whether a tap clears. A later call to
 * setOnFocusChangeListener replaces the listener set in init, and focus changes would then stop
 * updating the icon.
 */
package com.qualavel.loveyinchuan.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.qualavel.loveyinchuan.R;

/**
 * 支持EditText消除
 */
public class EditTextWithDel extends AppCompatEditText {
    /**
     * Loaded once in init. If it is null, onTouchEvent never clears the text.
     */
    private Drawable icDelete;
    private Context mContext;       //上下文信息
    /**
     * Kept because afterTextChanged has no access to focus state and needs it to decide on the
     * icon.
     */
    private boolean mHaveFocus = false;  //判断是否获取到焦点
    private boolean mDeleteShow = false;  //是否显示右侧图标

    public EditTextWithDel(Context context) {
        this(context, null);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be assigned before init, because init loads the drawable through mContext.
        mContext = context;
        init();
    }

    private void init() {
        icDelete = ContextCompat.getDrawable(mContext, R.mipmap.search_clear);
        //内容变化时刷新右侧清除图标
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setImage(mHaveFocus);
            }
        });
        //焦点改变
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mHaveFocus = hasFocus;
                setImage(mHaveFocus);
            }

        });
    }
    
    //点击右侧清除图标区域时清空内容
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on ACTION_UP, so a press that starts on the icon clears only when the finger
        // lifts.
        if (icDelete != null && event.getAction() == MotionEvent.ACTION_UP) {
            if (mDeleteShow) {
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                Rect rect = new Rect();
                getGlobalVisibleRect(rect);
                // Shrinks the hit area to the rightmost 30dp of the view's global visible rect.
                // For example, at density 2.0 this is 60 px, so right 1000 gives left 940.
                rect.left = rect.right - dp2px(mContext, 30);
                if (rect.contains(x, y)) {
                    setText("");
                } else if ( rect.left < x && x < rect.right) {
                    // Setting empty text fires afterTextChanged, which hides the icon because the
                    // length is now 0.
                    setText("");
                }
            }
        }
        // The event is always passed on to the superclass, so cursor placement and focus handling
        // still happen after a clear.
        return super.onTouchEvent(event);
    }

    /**
     * The parameter shadows the field of the same name; the watcher and focus listener pass the
     * field's current value.
     */
    public void setImage(boolean mHaveFocus) {
        if (mHaveFocus) {
            if (length() > 0) {
                boolean wasShown = mDeleteShow;
                mDeleteShow = true;
                // Padding of 40 raw pixels, not scaled by density.
                setCompoundDrawablePadding(40);
                setCompoundDrawablesWithIntrinsicBounds(null, null, icDelete, null);
                // Moves the cursor to the end when the icon is first shown while
                // focused.
                if (!wasShown) {
                    // Moves the cursor to the end only when the icon changes from hidden to shown,
                    // so it does not jump back to the end on every keystroke.
                    setSelection(length());
                }
            } else {
                mDeleteShow = false;
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        } else {
            mDeleteShow = false;
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    //单位转换 dp->px
    public int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The cast truncates; for example, 30dp at density 2.75 gives 82.5, which becomes 82.
        return (int) (dpValue * scale);
    }
}
