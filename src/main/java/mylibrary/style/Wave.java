package mylibrary.style;

import android.graphics.Canvas;
import android.graphics.Rect;

import mylibrary.sprite.Sprite;

/**
 * 五根竖条依次拉伸的波浪加载动画。
 */
public class Wave extends Sprite {
    private static final int BARS = 5;

    @Override
    protected long getDuration() {
        return 1200;
    }

    @Override
    protected void drawFrame(Canvas canvas, float fraction) {
        Rect b = getBounds();
        if (b.isEmpty()) {
            return;
        }
        // Each bar gets a fifth of the width and fills 60% of it, centred. For example, width 100
        // gives slot 20, bar 12 and a 4 px gap on each side.
        float slot = b.width() / (float) BARS;
        float barWidth = slot * 0.6f;
        for (int i = 0; i < BARS; i++) {
            // 每根竖条晚 0.1 个周期，在周期的前 40% 里拉长再缩回
            float t = (fraction - i * 0.1f + 1f) % 1f;
            // A triangle that peaks at t 0.2, so bar height runs from 40% to 100% of the bounds.
            // For example, t 0.1 gives stretch 0.5 and a height of 70%.
            float stretch = t < 0.4f ? 1f - Math.abs(t - 0.2f) / 0.2f : 0f;
            float h = b.height() * (0.4f + 0.6f * stretch);
            float left = b.left + i * slot + (slot - barWidth) / 2f;
            float top = b.exactCenterY() - h / 2f;
            canvas.drawRect(left, top, left + barWidth, top + h, paint);
        }
    }
}
