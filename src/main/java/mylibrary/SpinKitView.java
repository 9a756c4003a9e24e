package mylibrary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import mylibrary.sprite.Sprite;
import mylibrary.style.DoubleBounce;

/**
 * 显示 {@link Sprite} 加载动画的进度条（不确定进度），默认 DoubleBounce。
 */
public class SpinKitView extends ProgressBar {
    private Sprite sprite;

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view must be indeterminate for the indeterminate drawable to be drawn.
        setIndeterminate(true);
        setIndeterminateDrawable(new DoubleBounce());
    }

    /**
     * Keeps the Sprite so visibility changes can start and stop it. It starts at once only if the
     * view is already VISIBLE.
     */
    public void setIndeterminateDrawable(Sprite d) {
        super.setIndeterminateDrawable(d);
        sprite = d;
        if (getVisibility() == VISIBLE) {
            sprite.start();
        }
    }

    @Override
    public void setIndeterminateDrawable(Drawable d) {
        // Routes any Sprite passed through the inherited Drawable signature to the overload above.
        if (d instanceof Sprite) {
            setIndeterminateDrawable((Sprite) d);
        } else {
            super.setIndeterminateDrawable(d);
        }
    }

    @Override
    protected void onVisibilityChanged(android.view.View changedView, int visibility) {
        // changedView can be this view or an ancestor. The sprite runs only while both it and this
        // view are VISIBLE; otherwise it stops scheduling frames.
        super.onVisibilityChanged(changedView, visibility);
        if (sprite != null) {
            if (visibility == VISIBLE && getVisibility() == VISIBLE) {
                sprite.start();
            } else {
                sprite.stop();
            }
        }
    }
}
