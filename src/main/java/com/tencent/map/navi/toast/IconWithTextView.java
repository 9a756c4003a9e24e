/*
 * Custom view that draws an optional icon followed by one line of text, both centred vertically in
 * a band of height maxHeight. Callers pass a TipsStyle to setUiStyle, which derives icon size,
 * spacing, text size and colour in applyStyle and then asks for a redraw. onMeasure and onDraw
 * read only those derived fields. Measuring wraps to icon plus text plus spacing and padding,
 * unless the parent gives an exact size.
 */
package com.tencent.map.navi.toast;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.util.NaviUtil;

/**
 * 带icon 和 文本的自定义 view
 */
public class IconWithTextView extends View {

    private Context mContext;
    private Bitmap icon;
    /**
     * Icon width and height in pixels; they stay 0 when no style with an icon has been applied, so
     * the text then starts right after the left padding.
     */
    private int mWidth;
    private int mHeight;
    private int mDistance;
    private Paint textPaint;
    private Paint bitmapPaint;
    private String tipsText;
    private Rect textBounds;

    private TipsPopupWindow.TipsStyle uiStyle;
    /**
     * Height of the content band, the larger of icon and bottom height or 18dp without an icon;
     * drawing and measuring both centre within it.
     */
    private int maxHeight;

    public IconWithTextView(Context context) {
        this(context, null);
    }

    public IconWithTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconWithTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * 设置UI，包括icon，文字大小、颜色
     */
    public void setUiStyle(TipsPopupWindow.TipsStyle uiStyle) {
        this.uiStyle = uiStyle;
        applyStyle();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (uiStyle == null) {
            return;
        }

        // The check reads the style's own text, while drawing uses tipsText, which applyStyle
        // copied from it.
        if (uiStyle.text == null || uiStyle.text.isEmpty()) {
            TLog.d("navi", 1,
                    "tipsMessage is null !!");
            return;
        }

        if (icon != null) {
            // The icon is pushed down by half the spare band height, e.g. maxHeight 24 and icon 18
            // put it 3px below the top padding.
            canvas.drawBitmap(icon, getPaddingLeft(), (maxHeight - mHeight) / 2 + getPaddingTop(), bitmapPaint);
        }

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 获取文字bounds 从而获得文字中心点
        textPaint.getTextBounds(tipsText, 0, tipsText.length(), textBounds);

        // With centre alignment, x is the text's centre: left padding, icon width, gap, then the
        // bounds' centre. The baseline is the band centre minus (ascent + descent) / 2; ascent is
        // negative, so e.g. ascent -30 and descent 8 place it 11px below the centre, which centres
        // the glyphs.
        canvas.drawText(tipsText, getPaddingLeft() + mWidth + mDistance + textBounds.centerX(), maxHeight / 2 + getPaddingTop() - fontMetrics.ascent / 2 - fontMetrics.descent / 2,
                textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width, height;

        // 宽度，文字bounds的宽度 + 左右padding + icon的宽度 + 内部间距
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {

            // Before any style is set tipsText is null, and returning keeps the size that
            // super.onMeasure already stored.
            if (tipsText == null) {
                return;
            }

            textPaint.getTextBounds(tipsText, 0, tipsText.length(), textBounds);
            // The gap is counted twice, e.g. icon 18 + text 100 + 2 * 8 + zero padding gives 134.
            width = mWidth + textBounds.width() + 2 * mDistance + getPaddingLeft() + getPaddingRight();
        } else {
            width = widthSize;
        }

        // 高度，icon高度与底部高度中较大者 + 上下padding
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            // Height ignores the text size and relies on maxHeight from the style.
            height = maxHeight + getPaddingTop() + getPaddingBottom();
        } else {
            height = heightSize;
        }

        setMeasuredDimension(width, height);
    }

    private void init() {
        textPaint = new Paint();

        if (textBounds == null) {
            textBounds = new Rect();
        }

        bitmapPaint = new Paint();
    }

    private void applyStyle() {

        if (uiStyle == null) {
            return;
        }

        // A non-positive resource id, such as the -1 from the plain style, means no icon.
        if (uiStyle.getIconRes() > 0) {
            mWidth = uiStyle.getIconWidth();
            mHeight = uiStyle.getIconHeight();

            icon = BitmapFactory.decodeResource(mContext.getResources(), uiStyle.getIconRes());
            icon = NaviUtil.conversionBitmap(icon, uiStyle.getIconWidth(), uiStyle.getIconHeight());
            maxHeight = uiStyle.getIconHeight() >= uiStyle.getBottomHeight() ? uiStyle.getIconHeight() : uiStyle.getBottomHeight();
            mDistance = uiStyle.getDistance();
        } else {
            // 如果没有icon，高度默认18dp
            maxHeight = (int) NaviUtil.dp2px(mContext, 18);
        }


        tipsText = uiStyle.getText();

        if (textBounds != null) {
            int textSize = uiStyle.getTextSize();

            // 文字长度不少于18个字，字体缩小1sp
            if (tipsText != null) {
                if (tipsText.length() >= 18) {
                    textSize = textSize - NaviUtil.sp2px(mContext, 1);
                }
            } else {
                // Null text becomes empty so that measuring and drawing never receive a null
                // string.
                tipsText = "";
            }

            // 文字大小无效时默认16sp
            textPaint.setTextSize(textSize > 0 ? textSize : NaviUtil.sp2px(mContext, 16));
            textPaint.setColor(uiStyle.getTextColor());
        }

    }
}
