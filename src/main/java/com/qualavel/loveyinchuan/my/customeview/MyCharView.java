/*
 * Draws a vertical strip of labels and turns touches on it into label selections. onDraw spreads
 * the labels evenly down the view's height. onTouchEvent maps the touch's y position onto the same
 * slots, reports each newly reached label to the OnSlidingListener and mirrors it in an optional
 * TextView. Touch handling writes choose and isShowBg and calls invalidate, and onDraw reads
 * isShowBg to paint a white background while a finger is down. Until a listener is set, a touch
 * changes only the background flag.
 */
package com.qualavel.loveyinchuan.my.customeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class MyCharView extends View {
    private boolean isShowBg = false;
    private OnSlidingListener mOnSlidingListener;
    private Paint mPaint;      // 画笔
    private TextView mTvDialog;      // 文本框
    private String[] letter = {"A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "W", "X", "Y", "Z", "#"};
    /**
     * Slot index of the label last reported to the listener, or -1 after release; comparing
     * against it keeps the listener from firing again while the finger stays inside one slot.
     */
    private int choose = -1;//默认不选择

    public MyCharView(Context context) {
        this(context, null);
    }

    public MyCharView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so the paint exists before the first onDraw whichever
     * constructor inflates the view.
     */
    public MyCharView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);         // 抗锯齿
        // Paint text size is in raw pixels, not scaled by screen density.
        mPaint.setTextSize(30);    // pix
        mPaint.setColor(Color.parseColor("#6F7272"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 重画背景
        if (isShowBg) {
            canvas.drawColor(Color.parseColor("#FFFFFF"));
        }

        int height = getHeight();     // 获取对应高度
        int width = getWidth();        // 获取对应宽度
        // The integer division runs before the float multiply, so the slot height is truncated: a
        // 510 px view with 25 labels gets 20 px slots and the bottom 10 px stay empty.
        int singleHeight = (int) (height / letter.length * 1.0f);    // 获取每一个字母的高度
        for (int i = 0; i < letter.length; i++) {
            String s = letter[i];
            // Half the view width minus half the measured text width centers each label
            // horizontally.
            float x = width / 2 - mPaint.measureText(s) / 2;
            // y is the text baseline at the bottom of slot i: with 20 px slots, label 0 sits at 20
            // and label 24 at 500.
            float y = singleHeight * i + singleHeight;
            canvas.drawText(s, x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int i = event.getAction();  //获取触摸事件
        // getY() is a float, so this divides in floating point: y 130 in a 500 px view gives 130 /
        // 500 * 25 = 6.5, cast to slot 6. The cast truncates toward zero, so y -10 gives -0.5 and
        // still maps to slot 0, while larger overshoots fall outside the array and are filtered
        // below.
        int index = (int) (event.getY() / getHeight() * letter.length);  //获取当前滑动字母
        int oldChoose = choose;//设置旧选
        switch (i) {
            case MotionEvent.ACTION_DOWN://按下事件
                // 显示背景
                isShowBg = true;
                // 判断如果当前滑的位置不等于选中的位置
                //判断点下去的位置和之前点的位置是否相同
                if (oldChoose != index && mOnSlidingListener != null){
                    // 判断如果被滑到字母的范围之内
                    if (index >= 0 && index < letter.length){
                        mOnSlidingListener.sliding(letter[index]);
                        choose = index;   // 更新选中的位置
                        // 让文本展示
                        if (mTvDialog != null){
                            mTvDialog.setVisibility(View.VISIBLE);
                            mTvDialog.setText(letter[index]);  // 更新文本内容，显示被按下的字母
                        }
                    }
                    // Runs whenever the slot differs from choose, even if the new slot is out of
                    // range and nothing else changed.
                    invalidate(); // 重画
                }
                break;
            case MotionEvent.ACTION_UP://当离开屏幕时
                isShowBg = false;     // 关闭背景
                // Resetting to -1 lets the next press report a label even when it lands on the
                // slot released last.
                choose = -1;                //设置当前选中的为 -1
                //不显示屏幕上的文字
                if (mTvDialog != null){
                    mTvDialog.setVisibility(View.GONE);
                }
                invalidate();  // 重画
                break;
            // Handled exactly like ACTION_DOWN, so a drag reports each newly entered label once.
            case MotionEvent.ACTION_MOVE://当滑动到屏幕上时
                // 显示背景
                isShowBg = true;
                // 判断如果当前滑的位置不等于选中的位置
                //判断点下去的位置和之前点的位置是否相同
                if (oldChoose != index && mOnSlidingListener != null){
                    // 判断如果被滑到字母的范围之内
                    if (index >= 0 && index < letter.length){
                        mOnSlidingListener.sliding(letter[index]);
                        choose = index;   // 更新选中的位置
                        // 让文本展示
                        if (mTvDialog != null){
                            mTvDialog.setVisibility(View.VISIBLE);
                            mTvDialog.setText(letter[index]);  // 更新文本内容，显示被按下的字母
                        }
                    }
                    invalidate(); // 重画
                }
                break;
            // Other actions, such as ACTION_CANCEL, leave choose, the background flag and the
            // TextView as they are.
            default:
                break;
        }
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture's
        // MOVE and UP events coming to this view.
        return true;
    }

    public void setOnSlidingListener(OnSlidingListener onSlidingListener){
        this.mOnSlidingListener = onSlidingListener;
    }

    public void setTextView(TextView textView){
        this.mTvDialog = textView;
    }

    /**
     * Called with the label text each time the touch enters a different in-range slot.
     */
    public interface OnSlidingListener{
        void sliding(String str);
    }
}
