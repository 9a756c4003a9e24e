/*
 * Custom view that draws a horizontal rounded progress track: a grey remainder, a gradient-filled
 * part ending in a round knob with a white centre, and the percentage as text at the right edge.
 * Colours come from styled attributes read once in the constructor, and the value is set through
 * setProgressValue. Every size in onDraw is a multiple of one unit derived from the measured width
 * and height.
 */
package com.qualavel.loveyinchuan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.qualavel.loveyinchuan.R;

public class GradientProgressBar extends View {

    /**
     * 未选区域默认灰色
     */
    private int defaultColor;

    private int progressTextColor;
    /**
     * 渐变起止颜色
     */
    private int[] colors = {R.color.start, R.color.end};
    /**
     * 控制进度
     */
    private int progressValue = 0;
    /**
     * A single Paint is reused for every shape. onDraw resets style, stroke, shader and colour
     * before each part, so the order of those calls matters.
     */
    private Paint paint;

    //超过100的值按100处理
    public void setProgressValue(int value) {
        // Only the upper end is clamped, so a negative value passes through. The view is not
        // invalidated here, so the new value appears on the next draw.
        progressValue = value > 100 ? 100 : value;
    }

    public GradientProgressBar(Context context) {
        this(context, null);
    }

    public GradientProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientProgressBar);

        defaultColor = typedArray.getColor(R.styleable.GradientProgressBar_default_color, Color.GRAY);
        colors[0] = typedArray.getColor(R.styleable.GradientProgressBar_start_color, Color.RED);
        colors[1] = typedArray.getColor(R.styleable.GradientProgressBar_end_color, Color.MAGENTA);
        progressTextColor = typedArray.getColor(R.styleable.GradientProgressBar_progress_text_color, Color.GRAY);
        // recycle returns the TypedArray for reuse, so all reads must come before it.
        typedArray.recycle();



        paint = new Paint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int width = 0;
        // Under AT_MOST the width is all the space offered. UNSPECIFIED leaves width and height at 0.
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                width = widthSize;
                break;

            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
        }

        //测量高度
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height = 0;

        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                // Under AT_MOST the height is a tenth of the width. For example, a width of 600
                // gives 60, which keeps the 300:30 unit ratio used in onDraw (600/300 = 60/30 =
                // 2).
                height = width / 10;
                break;

            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // w/300 and h/30 are integer divisions, so the unit is a whole number of pixels. For
        // example, w = 900 and h = 90 give 3, while any width under 300 gives 0, and every size
        // below then collapses to nothing.
        float h2 = Math.min(w/300, h/30);

        //进度条的起点与长度
        float pathStart = h2*10;
        // pathEnd is the track length, not its end. With unit 3 on a 900-wide view, pathStart is
        // 30 and pathEnd is 840, so the track runs from 30 to 870.
        float pathEnd = (w-2*pathStart);

        //进度条
        float progressBarHeight = h2*12f;
        float progressBarWidth = h2*20f;
        //字体大小
        float fontSize = h2 * 24;

        //设置画笔
        paint.setAntiAlias(true);
        paint.setStrokeWidth(pathStart);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);

        paint.setColor(Color.TRANSPARENT);
        // centerY is 15 units, which equals half the height only when h/30 is the smaller ratio.
        // With extra height the bar sits above the middle.
        float centerY = h2*30 / 2.0f;

        float progressRatio = progressValue /100.0f ;
        if (progressRatio > 1){
            progressRatio = 1;
        }
        // Knob position: at 50 percent, with the numbers above, 30 + 0.5 × 840 = 450.
        float progressLayerX = pathStart + progressRatio*(pathEnd);

        // 绘制渐变进度
        final int[] gradientColors = new int[colors.length];
        System.arraycopy(colors, 0, gradientColors, 0, colors.length);


        // 底部进度
        paint.setShader(null);
        // 绘制0时的背景色
        paint.setColor(defaultColor);
        // The grey remainder is drawn first, from the knob to the track end, so the gradient part
        // and knob drawn after it cover the round cap where they meet.
        canvas.drawLine(progressLayerX, centerY, pathEnd+pathStart, centerY, paint);

        // 实时渐变变化色
        Shader shader = new LinearGradient(0, 0, pathEnd + pathStart*2, 0,gradientColors, null, Shader.TileMode.CLAMP); // 使用渐变色数组
        // The gradient spans the full view width, 0 to w, not just the filled part, so the colour
        // under the knob shifts as the value grows.
        paint.setShader(shader);
        //绘制进度条
        canvas.drawLine(pathStart, centerY, progressLayerX, centerY, paint);
        // 绘制终点圆点
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL);
        // Gradient-coloured knob with a radius of 10 units; the fill style still carries the
        // shader set above.
        canvas.drawCircle(progressLayerX, centerY, progressBarWidth/2, paint);
        // 绘制"<"符号
        if ((progressRatio * 100) > 1.8) {
            // Reached only for values of 2 and up, since progressRatio × 100 equals the integer
            // value and must exceed 1.8.
            paint.setStrokeWidth(h2*2);
            float cLittleOffset = 1.5f*h2;
            float cBigOffset = 3.8f*h2;
            canvas.drawLine(progressLayerX-h2*6, centerY-cLittleOffset, progressLayerX-h2*1, centerY-cBigOffset, paint);
            canvas.drawLine(progressLayerX-h2*6, centerY+cLittleOffset, progressLayerX-h2*1, centerY+cBigOffset, paint);
        }

        // 绘制进度圆圈
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        // White disc with a radius of 6 units, drawn over the knob's centre after the chevron.
        canvas.drawCircle(progressLayerX, centerY, progressBarHeight/2, paint);

        paint.setStrokeWidth(h2*2);
        paint.setColor(progressTextColor);
        //数字进度位置
        paint.setTextSize(fontSize);
        Paint.FontMetrics fontMetricsInt = paint.getFontMetrics();
        // Adding half the font's full height and subtracting its bottom centres the text
        // vertically on centerY.
        float baseline = centerY + (fontMetricsInt.bottom - fontMetricsInt.top)/2f-fontMetricsInt.bottom;
        // The label ends at the right edge (pathEnd + pathStart*2 is the view width).
        canvas.drawText(progressValue + "%", pathEnd+ pathStart*2 - paint.measureText(progressValue + "%"), baseline, paint);
    }

}
