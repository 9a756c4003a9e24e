/*
 * An edit text that draws its own content as a row of count equal cells, with one character
 * centered in each cell and the hint shown when the text is empty. onDraw recomputes the cell
 * geometry and the glyph positions from the current size and text on every pass. It also detects a
 * full grid: when the text length equals count it posts InputCompleteCallback, with callbackDone
 * ensuring a single call per fill. onTextChanged clears callbackDone once the text is shorter than
 * count.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.symetor.cloudauthentication.R;
import com.symetor.common.log.MbsLogManager;

/**
 * 按格子显示每个字符的输入框
 */
public class CcbGridEdiText extends CcbEditText {

    /**
     * Holds x,y pairs for drawPosText: entry 2k is the x and entry 2k+1 is the y of character k.
     */
    private float[] pos;
    private Paint paint = null;
    private int width = 0;
    private int height = 0;
    private String text = null;
    private int size = 0;
    /**
     * Width of one cell in pixels, from integer division of the view width by count.
     */
    private int textSpace = 0;
    /**
     * Number of cells; the default of 6 can be overridden by the grid_number attribute.
     */
    private int count = 6;
    private float centerScale = 0;
    /**
     * Becomes true once the callback has been posted for the current full text.
     */
    private boolean callbackDone = false;

    private InputCompleteCallback inputCompleteCallback = null;

    public CcbGridEdiText(Context paramContext) {
        super(paramContext);
        this.initAttrs(paramContext, null);
        // setLayerType exists only from API 11, so older versions keep the default layer.
        if (Build.VERSION.SDK_INT >= 11) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
    }

    public CcbGridEdiText(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        this.initAttrs(paramContext, paramAttributeSet);
        if (Build.VERSION.SDK_INT >= 11) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
    }

    public CcbGridEdiText(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        this.initAttrs(paramContext, paramAttributeSet);
        if (Build.VERSION.SDK_INT >= 11) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CcbGridEdiText);
        this.count = typedArray.getInteger(R.styleable.CcbGridEdiText_grid_number, 6);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas paramCanvas) {
        // This is the view's own text paint, so the style and color set here stay on it after
        // drawing. super.onDraw is not called, so the superclasses' normal text and cursor drawing
        // is skipped.
        this.paint = getPaint();
        this.width = getWidth();
        this.height = getHeight();
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor("#c5c5c5"));
        // Outer border; the right edge of the last cell comes from this rectangle, not from the
        // divider loop.
        paramCanvas.drawRect(1.0F, 2.0F, this.width - 2, this.height - 1, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        this.textSpace = this.width / this.count;
        for (int i = 0; i < this.count; i++) {
            // The line at i = 0 falls on the left edge, and the dividers sit at x = textSpace·i.
            paramCanvas.drawLine(this.textSpace * i, 2.0F, this.textSpace * i, this.height, this.paint);
        }
        this.paint.setColor(Color.BLACK);
        this.text = this.getText().toString();
        // Two floats per character, to hold its x and y.
        this.size = this.text.length() * 2;
        // Half the width of a "0" glyph: subtracted from x to center a digit-sized glyph, and
        // added to the vertical middle to form the baseline.
        this.centerScale = this.paint.measureText("0") / 2;
        if (!TextUtils.isEmpty(this.getHint()) && this.size == 0) {
            // 设置hint
            this.paint.setColor(this.getCurrentHintTextColor());
            paramCanvas.drawText(
                    this.getHint().toString(),
                    this.centerScale * 2,
                    this.height / 2 + this.centerScale,
                    this.paint);
        } else {
            this.paint.setColor(this.getCurrentTextColor());
            this.pos = new float[this.size];
            // 每个字符画在所在格子的中间
            for (int j = 0; j < this.size; j += 2) {
                // Equals (2k+1)·textSpace/2 for character k = j/2. For width 600 and count 6:
                // textSpace is 100, so the x values are 50, 150 and 250 minus centerScale, the
                // centers of cells 0, 1 and 2.
                this.pos[j] = (this.textSpace / 2) * (j + 1) - this.centerScale;
                this.pos[j + 1] = (this.height / 2 + this.centerScale);
            }
            paramCanvas.drawPosText(this.text, this.pos, this.paint);
            MbsLogManager.logD("gridedittext="+this);
            MbsLogManager.logD("callbackDone="+callbackDone+";size="+size+";count="+count+";inputCompleteCallback="+inputCompleteCallback);
            // 输入完成时回调，callbackDone 保证回调只执行一次
            if (!callbackDone && size == count * 2 && inputCompleteCallback != null) {
                // A zero-delay post runs the callback after the current draw pass finishes, on
                // this thread's looper.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        inputCompleteCallback.callback();
                    }
                }, 0);

                callbackDone = true;
            }
        }
    }

    /**
     * 文本长度小于格子数时重置callbackDone，再次输入完成时会重新回调
     * @param text
     * @param start
     * @param lengthBefore
     * @param lengthAfter
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Shortening the text re-arms the callback, so filling the grid again calls it again.
        if (text.length() < this.count) {
            callbackDone = false;
        }
    }
    /**
     * 设置输入成功后的回调
     */
    public void setInputCompleteCallback(InputCompleteCallback inputCompleteCallback) {
        // callbackDone is not reset, so a new listener set after an earlier one fired on the
        // current full text waits until the text refills.
        this.inputCompleteCallback = inputCompleteCallback;
        MbsLogManager.logD("inputCompleteCallback="+this.inputCompleteCallback);
    }

    /**
     * 输入完成后的回调接口
     */
    public interface InputCompleteCallback {
        /**
         * Called once each time the text length reaches the cell count.
         */
        public void callback();
    }
}
