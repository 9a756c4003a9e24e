package com.tencent.map.navi.ui.car;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import com.tencent.map.util.NaviUtil;

/**
 * Draws the filled part of a bar with rounded top corners. The fill width is width × (1 - value
 * given to setProgress).
 */
public class GradientProgressView extends View{
    private RectF bounds; // 复用的绘制区域
    private float progress = 0;
    /**
     * The height is fixed at 60dp, matching the panel bar, independent of the view's measured
     * height.
     */
    private int barHeight = (int)NaviUtil.dp2px(getContext(), 60);
    private Path path;
    private Paint paint;  // 渐变画笔
    private int cornerRadius = (int)NaviUtil.dp2px(getContext(), 20);

    public GradientProgressView(Context context){
        super(context);
        init();
    }

    /**
     * 设置进度
     * @param action
     */
    public void setProgress(float action){
        // Only 0..1 gives a non-negative fill; for example, 0.25 fills 75%. Values above 1 give a
        // negative width, which onDraw draws nothing for.
        if(action >= 0 && action <= 100){
            progress = 1 - action;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float progressXPos = getWidth()*progress;
        // With a 60 px radius: under 15 px nothing is drawn, and 15 to 60 px is drawn as 60 so the
        // left arc is complete.
        if(progressXPos < cornerRadius *0.25){
            return;
        }

        if(progressXPos <= cornerRadius){
            progressXPos = cornerRadius;
        }else if(progressXPos > getWidth() - cornerRadius){
            // set the arc top right
            canvas.drawArc(updateRect(getWidth() - cornerRadius *2, 0, getWidth(), cornerRadius *2), -90, 90, true, paint);
            // fill the right edge below the arc
            canvas.drawRect(updateRect(getWidth() - cornerRadius, cornerRadius, getWidth(), barHeight), paint);
            progressXPos = getWidth() - cornerRadius;
        }

        // set the arc left top
        canvas.drawArc(updateRect(0, 0, cornerRadius *2, cornerRadius *2), 180, 90, true, paint);
        path.reset();
        path.moveTo(0, barHeight);//set the left start
        path.lineTo(0, cornerRadius);//draw the line
        path.lineTo(cornerRadius, cornerRadius);//draw the line to the arc center
        path.lineTo(cornerRadius, 0);//draw the line
        path.lineTo(progressXPos, 0);//draw the line for go for progress
        path.lineTo(progressXPos, barHeight);//draw the line to bottom
        path.close();//close the path go to start position
        canvas.drawPath(path, paint);
    }

    /**
     * 初始化画笔
     */
    private void init(){
        paint = new Paint();
        // The gradient spans the screen width minus 20dp, not the view width. CLAMP repeats the
        // end colour beyond it.
        paint.setShader(new LinearGradient(0, 0, NaviUtil.getScreenWidth(getContext())- NaviUtil.dp2px(getContext(), 20),
                0, new int[]{0xFF122EB8, 0xFF0B6EFF}, null, Shader.TileMode.CLAMP));
        if(path == null)  path = new Path();
    }

    /**
     * Reuses one RectF so onDraw allocates nothing.
     */
    private RectF updateRect(int l, int t, int r, int b){
        if(bounds == null){
            bounds = new RectF(l, t, r, b);
        }else{
            bounds.left = l;
            bounds.top = t;
            bounds.right = r;
            bounds.bottom = b;
        }
        return bounds;
    }

}
