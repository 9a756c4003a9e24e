package mylibrary.style;

import android.graphics.Canvas;
import android.graphics.Rect;

import mylibrary.sprite.Sprite;

/**
 * 两个半透明圆交替放大缩小的加载动画。
 */
public class DoubleBounce extends Sprite {
    @Override
    protected long getDuration() {
        // One full grow-and-shrink cycle takes 2000 ms.
        return 2000;
    }

    @Override
    protected void drawFrame(Canvas canvas, float fraction) {
        Rect b = getBounds();
        if (b.isEmpty()) {
            return;
        }
        // The radius is limited to half the shorter side. For example, 100×60 bounds give 30.
        float max = Math.min(b.width(), b.height()) / 2f;
        int alpha = paint.getAlpha();
        // Circles are drawn at 60% of the current alpha, e.g. 255 becomes 153. The alpha is
        // restored after the loop, so the paint is left as it was found.
        paint.setAlpha(alpha * 6 / 10);
        for (int i = 0; i < 2; i++) {
            // 第二个圆晚半个周期
            float t = (fraction + i * 0.5f) % 1f;
            // A triangle wave going 0→1→0 over the cycle; for example, t 0.25 gives 0.5. When one
            // circle is at full size, the other is at zero.
            float s = t < 0.5f ? t * 2f : (1f - t) * 2f;
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), max * s, paint);
        }
        paint.setAlpha(alpha);
    }
}
