/*
 * Draws a rounded recording button whose fill grows left to right while a countdown runs, with a
 * play square or a stop circle and a label showing the seconds left. start(total) runs a
 * CountDownTimer that ticks every second. Each tick turns the time left into elapsed seconds,
 * passes them to updateProgress to set the remaining count and filled fraction and repaint, then
 * reports them to the listener. stop() cancels and drops the timer and clears the progress. onDraw
 * paints in layers: border, clipped background and fill, then the button shape and the text.
 */
package com.tencent.map.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

public class OneKeyReportProgressBar extends View {
    private Paint mBgPaint;

    /**
     * 背景颜色，传入的参数如Color.WHITE
     */
    private int mBgColor = 0;

    /**
     * 背景宽度
     */
    private int mWidth = 0;

    /**
     * 背景高度
     */
    private int mHeight = 0;

    /**
     * 背景边框颜色
     */
    private int mStrokeColor = 0;

    /**
     * 背景边框宽度
     */
    private int mStrokeWidth = 0;

    /**
     * 进度条背景的Rect
     */
    private RectF mBgRectF;

    private Paint mStrokePaint;

    /**
     * 边框的Rect
     */
    private RectF mStrokeRectF;

    /**
     * 进度条颜色
     */
    private int mPbColor = 0;

    private Paint mPbPaint;

    /**
     * 进度条的Rect
     */
    private RectF mPbRectF;

    /**
     * 已经过了百分之多少，范围 0f ~ 1f
     */
    private double mHasPassedProportion = 0;

    /**
     * 圆角值
     */
    private int mRectRound;

    /**
     * 播放按钮颜色
     */
    private int mPlayColor = 0xFFEF3838;

    /**
     * 暂停按钮颜色
     */
    private int mStopColor = 0xFFEF3838;

    /**
     * 文字颜色
     */
    private int mTextColor = 0xFF111111;
    /**
     * 文字
     */
    private String mContent = "";

    private Paint mPlayCirclePaint;

    /**
     * 播放按钮的Rect
     */
    private RectF mPlayRectF;

    /**
     * 播放按钮圆角值
     */
    private int mPlayRound;

    /**
     * 播放按钮宽高
     */
    private int mPlayWidth;

    /**
     * 播放按钮距离左侧的距离
     */
    private int mPlayDistanceToLeft;


    /**
     * 暂停按钮半径
     */
    private int mStopRadius;

    /**
     * 暂停按钮距离左侧的距离
     */
    private int mStopDistanceToLeft;

    private Paint textPaint;

    private Rect textRect;

    /**
     * 字体大小
     */
    private int mTextSize;

    /**
     * 文本距离左边的距离
     */
    private int mTextDistanceToLeft;

    private Path mPath;

    /**
     * Created in start() only when null and set back to null in stop(), so every run after a stop
     * gets a timer built with the new total.
     */
    private MyCountDownTimer timer;

    /**
     * 是否正在匀速增长
     */
    private boolean isProgressing = false;

    /**
     * 总时长（秒）
     */
    private static int MAX_PROGRESS = 60;

    /**
     * 当前剩余秒数
     */
    private static int CURRENT_PROFRESS = 0;

    /**
     * 监听器
     */
    private IProgressBarListener listener;

    class MyCountDownTimer extends CountDownTimer {
        /**
         * MyCountDownTimer  倒计时 类.
         * @param millisInFuture 需要倒计时的时间
         * @param countDownInterval  倒计时的时间间隔
         * */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Elapsed whole seconds are MAX_PROGRESS minus the floored seconds left: with a total
            // of 60 and 57400 ms left, 57400 / 1000 = 57 and 60 - 57 = 3, so both updateProgress
            // and onProgress receive 3.
            updateProgress(MAX_PROGRESS - (int) (millisUntilFinished / 1000));
            if (listener != null) {
                listener.onProgress(MAX_PROGRESS - (int) (millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            // Finishing only notifies the listener; isProgressing stays true and the fill keeps
            // its last tick, so start() returns early until stop() resets them.
            if (listener != null) {
                listener.onStop();
            }
        }
    }

    /**
     * onProgress receives elapsed seconds, while the label shows the seconds remaining.
     */
    public interface IProgressBarListener {
        /**
         * 开始录制
         */
        void onStart();

        /**
         * 停止录制
         */
        void onStop();

        /**
         * 已经过了多长时间
         */
        void onProgress(int duration);
    }

    public OneKeyReportProgressBar(Context context) {
        this(context, null);
    }

    public OneKeyReportProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneKeyReportProgressBar(Context context, AttributeSet attrs, int deafultAttr) {
        super(context, attrs, deafultAttr);

        init(context);
    }

    /**
     * 开始播放
     *
     * @param total 单位秒
     */
    public void start(int total) {
        // A start call while a countdown is running is ignored, including its new total and the
        // listener's onStart.
        if (isProgressing) {
            return;
        }
        if (listener != null) {
            listener.onStart();
        }
        isProgressing = true;
        // MAX_PROGRESS is static, so the new total is shared by every instance of this bar; it
        // must be set before the timer below is built, because the timer's length is taken from
        // it.
        MAX_PROGRESS = total;

        if (timer == null) {
            timer = new MyCountDownTimer(MAX_PROGRESS * 1000, 1000);
        }

        timer.start();
    }

    /**
     * 停止
     */
    public void stop() {
        // 0 switches drawText back to the idle label, and invalidate() below redraws the view.
        CURRENT_PROFRESS = 0;
        mHasPassedProportion = 0;
        isProgressing = false;
        if (timer != null) {
            timer.cancel();
        }

        timer = null;
        invalidate();
    }

    public void setProgressBarListener(IProgressBarListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The border is a filled rounded rect of the full outer size; the background drawn over it
        // is inset by mStrokeWidth, so only a ring of that width keeps the stroke color.
        drawStrokeBg(canvas);
        // 1、绘制多边形（Path）
        canvas.save();
        // The clip lasts until restore(), so only the background and the progress fill are rounded
        // to the pill outline; the button and text are drawn after it without the clip.
        drawRoundRectByPath(canvas);
        // 2、绘制白色背景
        drawBg(canvas);
        // 3、绘制进度条
        drawProgressBar(canvas);
        // 4、绘制完毕，恢复画布
        canvas.restore();
        // 5、绘制播放中或未播放的按钮
        if (isProgressing) {
            drawPlaying(canvas);
        } else {
            drawNotPlaying(canvas);
        }

        // 6、绘制文本
        drawText(canvas);
    }

    /**
     * The measured size comes from the layout as usual; drawing always uses mWidth and mHeight
     * plus one stroke width on each side.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 初始化参数
     */
    private void init(Context context) {
        // Every size and color field is still 0 when the constructor calls this, so each check
        // applies its default; dp and sp values are converted to pixels for the current screen.
        if (mWidth == 0) {
            mWidth = dip2px(context, 148);
        }

        if (mHeight == 0) {
            mHeight = dip2px(context, 42);
        }

        if (mBgColor == 0) {
            mBgColor = Color.WHITE;
        }

        if (mStrokeWidth == 0) {
            mStrokeWidth = dip2px(context, 2);
        }

        if (mStrokeColor == 0) {
            mStrokeColor = 0xFF333333;
        }

        if (mPbColor == 0) {
            mPbColor = 0xFFFF9999;
        }

        if (mRectRound == 0) {
            mRectRound = dip2px(context, 23);
        }

        if (mPlayRound == 0) {
            mPlayRound = dip2px(context, 2);
        }

        if (mPlayWidth == 0) {
            mPlayWidth = dip2px(context, 18);
        }

        if (mPlayDistanceToLeft == 0) {
            mPlayDistanceToLeft = dip2px(context, 27);
        }

        if (mStopRadius == 0) {
            mStopRadius = dip2px(context, 10);
        }

        if (mStopDistanceToLeft == 0) {
            mStopDistanceToLeft = dip2px(context, 32);
        }

        if (mTextSize == 0) {
            mTextSize = sp2px(context, 16);
        }

        if (mTextDistanceToLeft == 0) {
            mTextDistanceToLeft = dip2px(context, 6);
        }

        // Paints are built after the values above so they pick up these colors and the text size.
        initPaint();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        if (mBgPaint == null) {
            mBgPaint = new Paint();
            mBgPaint.setColor(mBgColor);
            mBgPaint.setAntiAlias(true);
        }

        if (mStrokePaint == null) {
            mStrokePaint = new Paint();
            mStrokePaint.setColor(mStrokeColor);
            mStrokePaint.setAntiAlias(true);
        }

        if (mPbPaint == null) {
            mPbPaint = new Paint();
            mPbPaint.setColor(mPbColor);
            mPbPaint.setAntiAlias(true);
        }

        if (mPlayCirclePaint == null) {
            mPlayCirclePaint = new Paint();
            mPlayCirclePaint.setColor(mPlayColor);
            mPlayCirclePaint.setAntiAlias(true);
        }

        if (textPaint == null) {
            textPaint = new Paint();
            textPaint.setColor(mTextColor);
            textPaint.setTextSize(mTextSize);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        // mStopPaint is declared at the bottom of the class, which makes no difference here
        // because it is only null-checked and assigned.
        if (mStopPaint == null) {
            mStopPaint = new Paint();
            mStopPaint.setColor(mStopColor);
            mStopPaint.setAntiAlias(true);
        }
    }

    /**
     * 绘制进度条的边框
     * 边框的Rect范围是从0,0点到 宽度 + 边框宽度 * 2, 高度 + 边框宽度 * 2
     *
     * @param canvas 画布
     */
    private void drawStrokeBg(Canvas canvas) {
        if (mStrokeRectF == null) {
            // The outer size is the content size plus one stroke width on each side. The rect is
            // cached after the first draw.
            mStrokeRectF = new RectF(0, 0, mWidth + mStrokeWidth * 2, mHeight + mStrokeWidth * 2);
        }
        canvas.drawRoundRect(mStrokeRectF, mRectRound, mRectRound, mStrokePaint);
    }

    /**
     * 绘制进度条的背景
     *
     * @param canvas 画布
     */
    private void drawBg(Canvas canvas) {
        if (mBgRectF == null) {
            mBgRectF = new RectF(mStrokeWidth, mStrokeWidth, mWidth + mStrokeWidth, mHeight + mStrokeWidth);
        }
        canvas.drawRect(mBgRectF, mBgPaint);
    }

    /**
     * 绘制进度条
     * 思路：按已过比例更新进度条的Rect（最大为mWidth）
     * 然后绘制进度
     *
     * @param canvas 画布
     */
    private void drawProgressBar(Canvas canvas) {
        // 计算拖动的长度，判断最大值
        float progress = (float) (mWidth * mHasPassedProportion);
        // With mWidth at 444 px and a proportion of 0.05, progress is 22.2 px; the clamp stops a
        // proportion above 1 from filling past the background.
        if (progress > mWidth) {
            progress = mWidth;
        }

        // After the first draw the rect is reused and only its edges are rewritten, so no new
        // RectF is allocated per frame.
        if (mPbRectF == null) {
            mPbRectF = new RectF(mStrokeWidth, mStrokeWidth, progress + mStrokeWidth, mHeight + mStrokeWidth);
        } else {
            mPbRectF.left = mStrokeWidth;
            mPbRectF.top = mStrokeWidth;
            mPbRectF.right = progress + mStrokeWidth;
            mPbRectF.bottom = mHeight + mStrokeWidth;
        }
        canvas.drawRect(mPbRectF, mPbPaint);
    }

    /**
     * 用圆角Path裁剪画布
     *
     * @param canvas 画布
     */
    private void drawRoundRectByPath(Canvas canvas) {
        if (mPath == null) {
            mPath = new Path();
            // This runs before drawBg on the first frame, so it builds the shared background rect
            // itself; the clip and the background then use the same inset bounds.
            if (mBgRectF == null) {
                mBgRectF = new RectF(mStrokeWidth, mStrokeWidth, mWidth + mStrokeWidth, mHeight + mStrokeWidth);
            }
            // All eight radii are mRectRound, one x and y pair for each corner.
            mPath.addRoundRect(mBgRectF, new float[]{
                    mRectRound, mRectRound, mRectRound, mRectRound, mRectRound, mRectRound, mRectRound,
                    mRectRound}, Path.Direction.CW);
        }

        canvas.clipPath(mPath);
    }

    /**
     * 绘制播放中的形状
     */
    private void drawPlaying(Canvas canvas) {
        if (mPlayRectF == null) {
            // The square is centered vertically: its top sits (mHeight - mPlayWidth) / 2 below the
            // inner top edge.
            mPlayRectF = new RectF(mPlayDistanceToLeft + mStrokeWidth,
                    (mHeight - mPlayWidth) / 2f + mStrokeWidth,
                    mPlayDistanceToLeft + mStrokeWidth + mPlayWidth,
                    (mHeight - mPlayWidth) / 2f + mStrokeWidth + mPlayWidth);
        }
        canvas.drawRoundRect(mPlayRectF, mPlayRound, mPlayRound, mPlayCirclePaint);
    }

    /**
     * 绘制不在播放中的形状
     */
    private void drawNotPlaying(Canvas canvas) {
        // The center y is (mHeight - 2r) / 2 + r + stroke, about half the height below the inner
        // top; with mHeight 126, r 30 and stroke 6 that gives 33 + 30 + 6 = 69.
        canvas.drawCircle(mStopDistanceToLeft + mStopRadius + mStrokeWidth,
                (mHeight - 2 * mStopRadius) / 2 + mStopRadius + mStrokeWidth,
                mStopRadius,
                mStopPaint);
    }

    private void drawText(Canvas canvas) {
        if (textRect == null) {
            textRect = new Rect();
        }
        // CURRENT_PROFRESS holds the seconds remaining, so the label counts down. It is 0 before
        // the first tick and after stop(), which selects the idle label, placed to the right of
        // the stop circle instead of the play square.
        String content = "录音中(" + CURRENT_PROFRESS + ")";
        float startDraw = mPlayDistanceToLeft + mPlayWidth + mTextDistanceToLeft + mStrokeWidth;
        if (CURRENT_PROFRESS == 0) {
            content = "开始录音";
            startDraw = mStopDistanceToLeft + mStopRadius * 2 + mTextDistanceToLeft + mStrokeWidth;
        }
        textPaint.getTextBounds(content, 0, content.length(), textRect);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // With center alignment, adding the bounds' centerX to startDraw puts the text's left edge
        // near startDraw. The baseline moves down by half of (ascent height minus descent), which
        // centers the glyphs on the bar's middle line.
        canvas.drawText(content, startDraw + textRect.centerX(), mHeight / 2 + mStrokeWidth + (-fontMetrics.ascent / 2f - fontMetrics.descent / 2f), textPaint);
    }

    /**
     * 更新进度
     */
    private void updateProgress(int rate) {
        // rate is elapsed seconds: with a total of 60 and rate 3, the label shows 57 and the fill
        // covers 3 / 60 = 0.05 of the width. Multiplying by 1.0 forces floating-point division.
        CURRENT_PROFRESS = MAX_PROGRESS - rate;
        mHasPassedProportion = rate * 1.0 / MAX_PROGRESS;
        invalidate();
    }

    /**
     * dp to px
     */
    private int dip2px(Context context, float dipVal) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 42 dp at density 2.75 is
        // 115.5, plus 0.5 gives 116.
        return (int) (dipVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * sp to px
     */
    private int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font size setting, so the text scales with it; it is
        // rounded the same way as dip2px.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 暂停按钮画笔
     */
    private Paint mStopPaint;
}
