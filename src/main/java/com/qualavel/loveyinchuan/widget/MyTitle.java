/*
 * Custom title bar that inflates its layout into itself, reads XML attributes and applies them
 * once when constructed. The attributes set the title, back text, right text, back visibility and
 * background color. Back icon and back text share one click path: a registered TitleBackListener
 * if set, otherwise the soft keyboard is hidden and the hosting Activity finishes. The right text
 * finishes the Activity only when its current text contains "关闭". Public setters later restyle or
 * retext the inflated children.
 */
package com.qualavel.loveyinchuan.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.utils.CommonUtils;

public class MyTitle extends LinearLayout implements View.OnClickListener {

    /**
     * The constructor's context, used in onClick to reach the hosting Activity.
     */
    private final Context mContext;
    LinearLayout titleContainer;
    /**
     * title内容
     */
    TextView titleTextView;
    /**
     * 返回按钮图标
     */
    ImageView backImageView;

    /**
     * 返回按钮的文字
     */
    TextView backTextView;
    /**
     * 右侧文字
     */
    TextView rightTextView;
    /**
     * Optional override for back clicks; null means the default hide-keyboard-and-finish behavior.
     */
    TitleBackListener backListener;
    ProgressBar progressBar;
    /**
     * Kept the same color as the container by setBackgroundColor(String).
     */
    View titleDivider;

    /**
     * 标题
     */
    private final String title;
    /**
     * 返回按钮文字
     */
    private final String backStr;
    /**
     * 右侧文字
     */
    private final String rightStr;
    /**
     * 左侧按钮是否显示
     */
    private final boolean showBack;
    /**
     * title的背景色
     */
    int titleColor;

    public MyTitle(Context context) {
        this(context, null);
    }

    public MyTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // With attrs null (one-argument constructor) every getter returns its default: null
        // strings, false and white.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTitle);
        //获取自定义属性和默认值
        title = typedArray.getString(5);
        backStr = typedArray.getString(0);
        rightStr = typedArray.getString(1);
        showBack = typedArray.getBoolean(2, false);
        titleColor = typedArray.getColor(3, Color.WHITE);
        // The TypedArray must not be touched after recycle.
        typedArray.recycle();
        // Runs after the final fields are assigned because initView reads them.
        initView(context);
    }

    /**
     * 修改背景色
     */
    public void setBackgroundColor(String color) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException otherwise. This String overload colors the container and
        // divider, not the MyTitle view itself.
        int ivTitleColor = Color.parseColor(color);
        titleContainer.setBackgroundColor(ivTitleColor);
        titleDivider.setBackgroundColor(ivTitleColor);
    }

    /**
     * 修改按钮等字体颜色
     */
    public void setTextColor(String color) {
        int ivTitleColor = Color.parseColor(color);
        titleTextView.setTextColor(ivTitleColor);
        backTextView.setTextColor(ivTitleColor);
        rightTextView.setTextColor(ivTitleColor);
        // The icon is tinted through a color filter, so it matches the text.
        backImageView.setColorFilter(ivTitleColor);
    }

    /**
     * 初始化布局
     */
    private void initView(Context context) {
        // Attaching to this makes the layout's views children of the MyTitle, so the findViewById
        // calls below can find them.
        LayoutInflater
                .from(context).inflate(R.layout.my_title, this, true);

        titleTextView = findViewById(R.id.title);
        TextPaint paint = titleTextView.getPaint();
        // Filling and stroking with width 1.1 thickens the glyphs, giving a bold look without a
        // bold typeface.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1.1f);
        titleTextView.invalidate();
        titleDivider = findViewById(R.id.title_divider_line);
        backTextView = findViewById(R.id.back_text);
        backImageView = findViewById(R.id.back_iv);
        rightTextView = findViewById(R.id.title_right);
        progressBar = findViewById(R.id.progress);
        titleContainer = findViewById(R.id.title_container);
        titleContainer.setBackgroundColor(titleColor);

        titleTextView.setText(title);
        backImageView.setVisibility(showBack ? View.VISIBLE : View.GONE);
        backTextView.setVisibility(showBack ? View.VISIBLE : View.GONE);
        // A non-empty backStr shows the back text even when showBack is false; the icon stays
        // hidden then.
        if (!TextUtils.isEmpty(backStr)) {
            backTextView.setVisibility(View.VISIBLE);
            backTextView.setText(backStr);
        }
        // With no rightStr the right text keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(rightStr)) {
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(rightStr);
        }

        backImageView.setOnClickListener(this);
        backTextView.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
            case R.id.back_text:
                // With a non-Activity context back clicks do nothing, and the listener is not
                // called either.
                if (mContext instanceof Activity) {
                    if (backListener != null) {
                        backListener.doBack();
                    } else {
                        CommonUtils.hideSoftKeyboard((Activity) mContext);
                        ((Activity) mContext).finish();
                    }
                }


                break;
            case R.id.title_right:
                // Matched as a substring of the text at click time; any other right text makes the
                // click a no-op.
                if (rightTextView.getText().toString().contains("关闭")) {
                    CommonUtils.hideSoftKeyboard((Activity) mContext);
                    ((Activity) mContext).finish();
                }
                break;
        }
    }

    public void setBack(Boolean isShow) {
        // Only the icon is toggled; the back text keeps its visibility.
        backImageView.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setBackListener(TitleBackListener l) {
        this.backListener = l;
    }

    public void setBackText(String text) {
        // Shown regardless of the showBack attribute.
        backTextView.setVisibility(VISIBLE);
        backTextView.setText(text);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public interface TitleBackListener {
        void doBack();
    }


}
