/*
 * Draws a speed gauge: a white rounded bar with a white disc at its top, a gradient ring around
 * the disc, and centred text lines. The lines show current speed and, when expanded, average speed
 * and remaining distance. update stores new readings, treating -1 as "keep the old value", then
 * calls setAvgSpeedVisible. That method switches between the 64dp and 160dp heights, pushes the
 * height into the layout params and invalidates. onDraw and drawText read this shared state:
 * isOverLimit picks the red gradient and red speed text, otherwise blue.
 */
package com.tencent.map.navi.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.map.util.NaviUtil;

public class SpeedometerView extends View {
    /**
     * Shared by all instances and rebuilt by each constructor. The sweep centre (gaugeRadius,
     * gaugeRadius) = (32dp, 32dp) matches the ring's centre at half the 64dp drawing width.
     */
    private static Shader normalShader;
    private static Shader speedingShader;

    private static int expandedHeight;
    private static int collapsedHeight;
    private static int gaugeWidth;
    private static int gaugeRadius;

    private Paint paint;
    private Rect textBounds;
    private RectF backgroundRect;
    private RectF barRect;
    /**
     * mWidth stays at the collapsed 64dp, so drawing always assumes a 64dp-wide column; only
     * mHeight changes.
     */
    private int mWidth = 0, mHeight = 0;
    /**
     * Starting at -1 makes the first setAvgSpeedVisible call always push a height into the layout
     * params.
     */
    private int lastHeight = -1;
    /**
     * -1 means no reading yet and is drawn as "--".
     */
    private int currSpeed = -1, avgSpeed = -1, mLimitSpeed = -1;
    private float remainDistance = -1;
    private boolean isSpeedingReminder;
    private boolean avgSpeedVisible = false;

    public SpeedometerView(Context context) {
        this(context, null);
    }

    public SpeedometerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedometerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        expandedHeight = (int) NaviUtil.dp2px(getContext(), 160f);
        collapsedHeight = (int) NaviUtil.dp2px(getContext(), 64f);
        gaugeWidth = (int) NaviUtil.dp2px(getContext(), 50f);
        gaugeRadius = (int) NaviUtil.dp2px(getContext(), 32f);
        normalShader = new SweepGradient(gaugeRadius, gaugeRadius, new int[]{0xFF269BFB, 0xFF5363FF, 0xFF269BFB},
            null);
        speedingShader = new SweepGradient(gaugeRadius, gaugeRadius,
            new int[]{0xFFF55A4F, 0xFFF72D1F, 0xFFFF7667, 0xFFF55A4F},
            null);
        init();
    }

    /**
     * Collapsing also clears avgSpeed and remainDistance, so both show "--" on the next expansion
     * unless update supplies new values.
     */
    public void setAvgSpeedVisible(boolean avgSpeedVisible) {
        this.avgSpeedVisible = avgSpeedVisible;
        if (avgSpeedVisible) {
            mHeight = expandedHeight;
        } else {
            mHeight = collapsedHeight;
            avgSpeed = -1;
            remainDistance = -1;
        }
        if (lastHeight != mHeight) {
            lastHeight = mHeight;
            ViewGroup.LayoutParams lp = getLayoutParams();
            // Before the view has layout params, only the drawn height changes.
            if (lp != null) {
                lp.height = mHeight;
                setLayoutParams(lp);
            }
        }
        invalidate();
    }

    /**
     * Each of the four readings is overwritten only when it is not -1; isSpeedingReminder is
     * always replaced.
     */
    public void update(int currSpeed, int limitSpeed, int avgSpeed, float remainDistance,
        boolean isSpeedingReminder) {
        this.isSpeedingReminder = isSpeedingReminder;
        if (currSpeed != -1) {
            this.currSpeed = currSpeed;
        }
        if (avgSpeed != -1) {
            this.avgSpeed = avgSpeed;
        }
        if (remainDistance != -1) {
            this.remainDistance = remainDistance;
        }
        if (limitSpeed != -1) {
            mLimitSpeed = limitSpeed;
        }

        // Uses the arguments, not the stored values. update(80, 100, -1, 12.5f, true) stores 80
        // and 12.5 but collapses the view, which then resets the stored distance to -1.
        setAvgSpeedVisible(avgSpeed != -1 && remainDistance != -1);
    }

    /**
     * Returns the height for the current mode, 160dp expanded or 64dp collapsed, regardless of any
     * layout pass.
     */
    public int getCurrSpeedHeight() {
        if (avgSpeedVisible) {
            return expandedHeight;
        } else {
            return collapsedHeight;
        }
    }

    private void init() {
        mWidth = collapsedHeight;
        mHeight = collapsedHeight;
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rects are built once; since the drawing width is fixed, later draws only move their
        // bottom to the current height.
        if (backgroundRect == null) {
            backgroundRect = new RectF(0, 0, mWidth, mHeight);
        } else {
            backgroundRect.bottom = mHeight;
        }
        if (barRect == null) {
            // The bar spans x = (64 - 50) / 2 = 7dp to 57dp at full height; with 25dp corners it
            // forms a white pill.
            barRect = new RectF((collapsedHeight - gaugeWidth) / 2f, 0, (collapsedHeight - gaugeWidth) / 2f + gaugeWidth,
                mHeight);
        } else {
            barRect.bottom = mHeight;
        }
        int radius = (int) NaviUtil.dp2px(getContext(), 32f);
        // Clears any shader left on the shared paint so the bar and disc fill in plain white.
        paint.setShader(null);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
        int barRadius = (int) NaviUtil.dp2px(getContext(), 25f);
        canvas.drawRoundRect(barRect, barRadius, barRadius, paint);

        // A disc of radius 32dp centred at (32dp, 32dp) covers the top of the bar behind the ring
        // and speed text.
        canvas.drawCircle(mWidth * 0.5f, mWidth * 0.5f, radius, paint);
        float barWidth = NaviUtil.dp2px(getContext(), 3f);
        if (!isOverLimit()) {
            paint.setShader(normalShader);
        } else {
            paint.setShader(speedingShader);
        }
        paint.setStrokeWidth(barWidth);
        paint.setStyle(Paint.Style.STROKE);
        // The radius is half the width minus half the 3dp stroke, so the ring's outer edge touches
        // the drawing's sides.
        canvas.drawCircle(mWidth * 0.5f, mWidth * 0.5f, mWidth * 0.5f - barWidth * 0.5f, paint);

        drawText(canvas);
    }

    /**
     * Text sizes are in sp and gaps in dp. Canvas.drawText places text by baseline, so each line's
     * y is the previous baseline plus this line's bounds height plus its gap. The two branches
     * differ only in the current-speed colour.
     */
    private void drawText(Canvas canvas) {
        if (textBounds == null) {
            textBounds = new Rect();
        }
        int speedSize = 28;
        int speedUnitSize = 10;
        int avgSpeedSize = 26;
        int avgSpeedUnitSize = 9;
        int speedUnitMarginTop = 5;
        int avgSpeedMarginTop = 20;
        int avgSpeedUnitMarginTop = 5;
        int distanceSize = 20;
        int distanceUnitSize = 9;
        int distanceMarginTop = 10;
        int distanceUnitMarginTop = 4;
        // Fixed baseline offsets used when a value is "--", so its position does not depend on
        // that placeholder's glyph bounds.
        int speedHeightifHidden = 38;
        int distanceHeightIfHidden = 25;
        int avgHeightIfHidden = 41;
        String str;
        // Red current-speed text when over the limit; the else branch uses blue.
        if (isOverLimit()) {
            paint.setShader(null);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFFF3333);
            paint.setTextSize(NaviUtil.sp2px(getContext(), speedSize));
            str = getCurrSpeed();
            paint.getTextBounds(str, 0, str.length(), textBounds);
            // Centres the current speed by its advance width; the other lines centre by their
            // bounds width.
            int textWidth = (int) paint.measureText(str);
            int firstTextLeft = (mWidth - textWidth) / 2;
            // Example: a "--" speed sits at baseline 38dp, while "80" sits at its bounds height
            // plus 17dp.
            int firstTextTop = str.contains("--") ? (int) NaviUtil.dp2px(getContext(), speedHeightifHidden) :
                    textBounds.height() + (int) NaviUtil.dp2px(getContext(), 17);
            drawTextLine(str, firstTextLeft, firstTextTop,
                paint, canvas);

            paint.setTextSize(NaviUtil.sp2px(getContext(), speedUnitSize));
            paint.getTextBounds("km/h", 0, 4, textBounds);
            firstTextLeft = (int) (mWidth - textBounds.width()) / 2;
            firstTextTop = firstTextTop + textBounds.height() + (int) NaviUtil.dp2px(getContext(), speedUnitMarginTop);
            drawTextLine("km/h", firstTextLeft, firstTextTop, paint, canvas);

            if (avgSpeedVisible) {
                // The average speed turns red whenever the reminder flag is on, even below the
                // limit.
                paint.setColor(isReminderOn() ? 0xFFFF3333 : 0xFF333333);
                paint.setTextSize(NaviUtil.sp2px(getContext(), avgSpeedSize));
                str = getAvgSpeed();
                paint.getTextBounds(str, 0, str.length(), textBounds);
                int secondTextLeft = (int) (mWidth - textBounds.width()) / 2;
                int secondTextTop = firstTextTop + (str.contains("--") ? (int) NaviUtil.dp2px(getContext(),
                    avgHeightIfHidden) :
                    textBounds.height() + (int) NaviUtil.dp2px(getContext(), avgSpeedMarginTop));
                drawTextLine(str, secondTextLeft, secondTextTop,
                    paint, canvas);

                paint.setTextSize(NaviUtil.sp2px(getContext(), avgSpeedUnitSize));
                paint.getTextBounds("平均车速", 0, 4, textBounds);
                secondTextLeft = (int) (mWidth - textBounds.width()) / 2;
                secondTextTop = secondTextTop + textBounds.height() + (int) NaviUtil.dp2px(getContext(),
                    avgSpeedUnitMarginTop);
                drawTextLine("平均车速", secondTextLeft, secondTextTop, paint, canvas);

                //distance
                String distance = getRemainDistance();
                paint.setColor(0xFF333333);
                paint.setTextSize(NaviUtil.sp2px(getContext(), distanceSize));
                paint.getTextBounds(distance, 0, distance.length(), textBounds);
                secondTextLeft = (int) (mWidth - textBounds.width()) / 2;
                secondTextTop = secondTextTop + (distance.contains("--") ? (int) NaviUtil.dp2px(getContext(),
                    distanceHeightIfHidden) :
                    textBounds.height() + (int) NaviUtil.dp2px(getContext(), distanceMarginTop));
                drawTextLine(distance, secondTextLeft, secondTextTop, paint, canvas);

                paint.setTextSize(NaviUtil.sp2px(getContext(), distanceUnitSize));
                paint.getTextBounds("剩余公里", 0, 4, textBounds);
                secondTextLeft = (int) (mWidth - textBounds.width()) / 2;
                secondTextTop = secondTextTop +
                        textBounds.height() + (int) NaviUtil.dp2px(getContext(), distanceUnitMarginTop);
                drawTextLine("剩余公里", secondTextLeft, secondTextTop, paint, canvas);
            }
        } else {
            paint.setShader(null);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF1E50FD);
            paint.setTextSize(NaviUtil.sp2px(getContext(), speedSize));
            str = getCurrSpeed();
            paint.getTextBounds(str, 0, str.length(), textBounds);
            int textWidth = (int) paint.measureText(str);
            int firstTextLeft = (mWidth - textWidth) / 2;
            int firstTextTop = str.contains("--") ? (int) NaviUtil.dp2px(getContext(), speedHeightifHidden) :
                    textBounds.height() + (int) NaviUtil.dp2px(getContext(), 17);
            drawTextLine(str, firstTextLeft, firstTextTop, paint, canvas);

            paint.setTextSize(NaviUtil.sp2px(getContext(), speedUnitSize));
            paint.getTextBounds("km/h", 0, 4, textBounds);
            firstTextLeft = (int) (mWidth - textBounds.width()) / 2;
            firstTextTop = firstTextTop + textBounds.height() + (int) NaviUtil.dp2px(getContext(), speedUnitMarginTop);
            drawTextLine("km/h", firstTextLeft, firstTextTop, paint, canvas);

            if (avgSpeedVisible) {
                paint.setColor(isReminderOn() ? 0xFFFF3333 : 0xFF333333);
                paint.setTextSize(NaviUtil.sp2px(getContext(), avgSpeedSize));
                str = getAvgSpeed();
                paint.getTextBounds(str, 0, str.length(), textBounds);
                int secondTextLeft = (int) (mWidth - textBounds.width()) / 2;
                int secondTextTop = firstTextTop + (str.contains("--") ? (int) NaviUtil.dp2px(getContext(),
                    avgHeightIfHidden) :
                    textBounds.height() + (int) NaviUtil.dp2px(getContext(), avgSpeedMarginTop));
                drawTextLine(str, secondTextLeft, secondTextTop, paint, canvas);

                paint.setTextSize(NaviUtil.sp2px(getContext(), avgSpeedUnitSize));
                paint.getTextBounds("平均车速", 0, 4, textBounds);
                secondTextLeft = (int) (mWidth - textBounds.width()) / 2;
                secondTextTop = secondTextTop
                        + textBounds.height() + (int) NaviUtil.dp2px(getContext(), avgSpeedUnitMarginTop);
                drawTextLine("平均车速", secondTextLeft, secondTextTop, paint, canvas);

                //distance
                String distance = getRemainDistance();
                paint.setColor(0xFF333333);
                paint.setTextSize(NaviUtil.sp2px(getContext(), distanceSize));
                paint.getTextBounds(distance, 0, distance.length(), textBounds);
                secondTextLeft = (int) (mWidth - textBounds.width()) / 2;
                secondTextTop = secondTextTop + (distance.contains("--") ? (int) NaviUtil.dp2px(getContext(),
                    distanceHeightIfHidden) :
                    textBounds.height() + (int) NaviUtil.dp2px(getContext(), distanceMarginTop));
                drawTextLine(distance, secondTextLeft, secondTextTop, paint, canvas);

                paint.setTextSize(NaviUtil.sp2px(getContext(), distanceUnitSize));
                paint.getTextBounds("剩余公里", 0, 4, textBounds);
                secondTextLeft = (int) (mWidth - textBounds.width()) / 2;
                secondTextTop = secondTextTop +
                        textBounds.height() + (int) NaviUtil.dp2px(getContext(), distanceUnitMarginTop);
                drawTextLine("剩余公里", secondTextLeft, secondTextTop, paint, canvas);
            }
        }
    }

    private void drawTextLine(String text, int left, int top, Paint paint, Canvas canvas) {
        canvas.drawText(text, left, top, paint);
    }

    /**
     * Needs the reminder flag, a positive limit and a speed above it. A limit of 100 with speed
     * 101 is over; an unset limit of -1 never is.
     */
    private boolean isOverLimit() {
        return isSpeedingReminder
            && (currSpeed > mLimitSpeed)
            && mLimitSpeed > 0;
    }

    private boolean isReminderOn() {
        return isSpeedingReminder;
    }

    private String getCurrSpeed() {
        return currSpeed == -1 ? "--" : "" + currSpeed;
    }

    private String getAvgSpeed() {
        return avgSpeed == -1 ? "--" : "" + avgSpeed;
    }

    /**
     * Non-missing distances print with Java's float formatting, so 12f shows as "12.0".
     */
    private String getRemainDistance() {
        return remainDistance == -1 ? "--" : "" + remainDistance;
    }
}
