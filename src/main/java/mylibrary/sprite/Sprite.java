package mylibrary.sprite;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * 加载动画的基类：按时间画出一帧（fraction 0..1，一个周期 duration 毫秒），运行时不断重绘。
 */
public abstract class Sprite extends Drawable implements Animatable, Runnable {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = 0xFFFFFFFF;
    private int alpha = 255;
    private boolean running;
    /**
     * uptimeMillis at the moment start ran. draw measures elapsed time from it.
     */
    private long startTime;

    public void setColor(int color) {
        this.color = color;
        invalidateSelf();
    }

    public int getColor() {
        return color;
    }

    /** 一个周期的毫秒数 */
    protected abstract long getDuration();

    /** 画出周期中 fraction 处的一帧 */
    protected abstract void drawFrame(Canvas canvas, float fraction);

    @Override
    public void draw(Canvas canvas) {
        // While stopped, elapsed is 0, so the frame at fraction 0 is drawn.
        long elapsed = running ? SystemClock.uptimeMillis() - startTime : 0;
        // getDuration must be positive, because a zero duration throws ArithmeticException here.
        // For example, duration 2000 with 4500 ms elapsed gives 500 / 2000 = 0.25.
        float fraction = (elapsed % getDuration()) / (float) getDuration();
        paint.setColor(color);
        // setColor already set the paint alpha; the lower of setAlpha and the color's own alpha
        // wins. For example, color alpha 128 with setAlpha(255) draws at 128.
        paint.setAlpha(Math.min(alpha, android.graphics.Color.alpha(color)));
        drawFrame(canvas, fraction);
    }

    @Override
    public void start() {
        // The guard keeps repeated start calls from queueing a second frame loop or restarting the
        // cycle.
        if (!running) {
            running = true;
            startTime = SystemClock.uptimeMillis();
            // 16 ms between frames, which is about 60 frames per second.
            scheduleSelf(this, SystemClock.uptimeMillis() + 16);
        }
    }

    @Override
    public void stop() {
        running = false;
        // Removes the frame already queued, so no redraw follows stop.
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        // Reschedules only while running, so after stop the loop ends here.
        if (running) {
            invalidateSelf();
            scheduleSelf(this, SystemClock.uptimeMillis() + 16);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // There is no invalidateSelf call, so the filter shows on the next redraw.
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always TRANSLUCENT, because frames are drawn with alpha and do not fill their bounds.
        return PixelFormat.TRANSLUCENT;
    }
}
