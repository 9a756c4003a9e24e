/*
 * Vertical drag control that turns a finger's offset from the view's centre into a zoom value and
 * reports the change since the previous move to an OnZoomChangeListener. It takes every touch,
 * starts a drag only near the centre, moves the zoom button with the finger and resets its
 * reference on release. refreshUI restyles the button and guide line for the current theme.
 */
package com.tencent.map.navi.ui.car;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.map.navisdk.R;
import com.tencent.map.util.NaviUtil;
import com.tencent.map.util.ResourceUtils;

public class SeekZoomController extends RelativeLayout {

    private static String TAG = "SeekZoomController";

    public interface OnZoomChangeListener {
        void onZoomBy(float zoomBy);
    }

    private int fristY;

    private int oldY;

    /**
     * Shared by all instances and recomputed by each init from that context's density.
     */
    private static int SIZE_5DP;

    /**
     * Pixels of drag per 1/20 of a zoom unit; recomputed on every event from the current heights.
     */
    private int zoomDivider;

    /**
     * Zoom at the previous move of the current drag; deltas are taken against it, so the deltas
     * the listener receives add up to the current zoom.
     */
    private float lastZoom = 0.0f;

    private ImageView zoomButton;

    private View lineView;

    private Context mContext;

    private OnZoomChangeListener onZoomChangeListener;

    public SeekZoomController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public SeekZoomController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public SeekZoomController(Context context) {
        super(context);
        mContext = context;
        init();
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    private void init() {
        inflate(mContext, R.layout.zoom_layout, this);
        lineView = findViewById(R.id.zoom_controllor_line);
        zoomButton = (ImageView) findViewById(R.id.zoom_button);
        SIZE_5DP = (int) NaviUtil.dp2px(mContext, 5.0f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Keeps child views, the zoom button included, from handling touches; every event goes to
        // onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventY = (int) event.getY();
        int selfHeight = getHeight();
        int defHeight = zoomButton.getHeight();
        int limitHeight = defHeight - SIZE_5DP * 2;
        // Integer division: a 600px view, 60px button and 5dp of 15px give limitHeight 30 and
        // zoomDivider (600-30)/200 = 2.
        zoomDivider = (selfHeight - limitHeight) / 200;
        switch (event.getAction()) {

        case MotionEvent.ACTION_DOWN:
            // Returning false for the down event means the rest of that gesture is not delivered
            // to this view.
            if (eventY >= (selfHeight / 2 - limitHeight) && eventY <= (selfHeight / 2 + limitHeight)) {
                fristY = eventY;
                lineView.setVisibility(View.VISIBLE);
                zoomButton.setPressed(true);
                break;
            }
            return false;

        case MotionEvent.ACTION_MOVE:
            // Keeps the button centre at least limitHeight/2 from each edge; with the numbers
            // above, 15 to 585.
            int minLimit = limitHeight / 2;
            int maxLimit = selfHeight - minLimit;
            
            float zoom = 0;
            if (eventY > maxLimit) {
                eventY = maxLimit;
            }
            if (eventY < minLimit) {
                eventY = minLimit;
            }
            if (zoomDivider != 0) {
                // Upward from centre is positive: at y=100, (300-100)/2/20 = 5.0; if zoomDivider
                // is 0 the zoom stays 0 and nothing is reported.
                zoom = (float) (selfHeight/2 - eventY) / zoomDivider / 20f; // zoomDivider is calculated by 200.
            }
            if (onZoomChangeListener != null && zoom != this.lastZoom) {
                onZoomChangeListener.onZoomBy(zoom - this.lastZoom);
            }
            Log.d(TAG, "zoom : " + zoom + " zoomBy : " + (zoom-lastZoom));
            lastZoom = zoom;
            // Positions the button directly, centred on the clamped finger position.
            zoomButton.layout(0, eventY - defHeight / 2, defHeight, eventY + defHeight / 2);
            oldY = eventY;
            break;

        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // Resetting to 0 makes the next drag's deltas start from the centre again.
            lastZoom = 0.0f;
            lineView.setVisibility(View.GONE);
            zoomButton.setPressed(false);
            break;
        }
        return true;
    }

    /**
     * Call when the theme changes; the guide line colour comes through ResourceUtils.
     */
    public void refreshUI() {
        Drawable drawable = NaviUtil.createStateDrawable(mContext, R.drawable.car_navi_zoom);
        zoomButton.setImageDrawable(drawable);
        lineView.setBackgroundColor(getResources().getColor(ResourceUtils.getNightColor(mContext, R.color.tencent_car_navi_text)));
    }
    
    public void setOnZoomChangeListener(OnZoomChangeListener changeListener) {
        this.onZoomChangeListener = changeListener;
    }
}
