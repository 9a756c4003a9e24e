/*
 * Pull-down-to-refresh container. A header inflated in init sits above the top edge, and pulling
 * the content down while it is at its top scrolls this layout to a negative scrollY, which reveals
 * the header. onInterceptTouchEvent takes over the gesture once the pull passes the touch slop,
 * and onTouchEvent then follows the finger with damping. On release the Scroller either snaps back
 * to rest or settles with the whole header shown and notifies the listener. returnView is public,
 * so the header can be hidden again from outside.
 */
package com.qualavel.loveyinchuan.take_picture.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.utils.DensityUtil;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;

public class PullToRefreshLayout extends RelativeLayout {

    enum PullState {
        REST,//初始状态
        ON_REFRESH//下拉状态
    }
    private PullState state = PullState.REST;

    private View mHeaderView;
    private ViewGroup mContentView;
    /**
     * Minimum finger travel, in pixels, before a vertical move counts as a pull.
     */
    private int mTouchSlop;
    private Scroller mScroller;
    /**
     * Last touch y. onTouchEvent resets it on every move, so each step uses only the distance
     * since the previous event.
     */
    private int startY;
    /**
     * Set in onLayout from the header's measured height; zero until the first layout pass.
     */
    private int mHeaderHeight = 0;
    private OnRefreshListener mOnRefreshListener;
    private Context context = null;

    public PullToRefreshLayout(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(context);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    private void init(Context context) {
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mScroller = new Scroller(context, new DecelerateInterpolator());
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pull_refresh, this, false);
        final ImageView pb_loading = view.findViewById(R.id.pb_loading);
        GlideUtils.getInstance().loadGif(context, pb_loading, R.mipmap.pull_loading);
        // Added in the constructor, so the header becomes child 0, ahead of any children declared
        // in XML.
        addView(view);//为了拿到一个headerView
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the header plus one content child are expected, and the content must be a ViewGroup
        // because of the cast below.
        if (getChildCount() > 2) {
            throw new RuntimeException("子View只能有两个");
        }
        mHeaderView = getChildAt(0);
        mContentView = (ViewGroup) getChildAt(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        //当是向下拉时拦截
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int nowY = (int) ev.getY();
                int deltaY = nowY - startY;
                // A pull is either a downward move while the content is at its top, or any move
                // while the header is already partly shown.
                if ((getTopPosition() && deltaY > 0) ||
                        (getScrollY() < 0)) {
                    if (Math.abs(deltaY) > mTouchSlop) {
                        // Returning true takes the rest of the gesture from the content child, so
                        // later moves arrive in onTouchEvent.
                        ev.setAction(MotionEvent.ACTION_DOWN);
                        return true;
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int nowY = (int) event.getY();
                int deltaY = nowY - startY;
                if ((getTopPosition() && deltaY > 0) ||
                        (getScrollY() < 0)) {
                    // Damped and inverted: a 50 px finger move down gives dy = -40, which scrolls
                    // this layout by -40 so the content slides down and the header appears.
                    pullMove((int) (-deltaY * 0.8));//与手指移动方向相反偏移
                }
                startY = (int) event.getY();
                int scrollY = Math.abs(getScrollY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //达到刷新的位置
                scrollY = Math.abs(getScrollY());
                // The release threshold is half the header height. With a 120 px header, a 50 px
                // pull snaps back to 0, while an 80 px pull scrolls a further 40 to -120 and fires
                // onRefresh.
                if (scrollY < mHeaderHeight / 2) {
                    returnView();
                } else {
                    expandView(mHeaderHeight - scrollY);
                    if (null != mOnRefreshListener) {
                        mOnRefreshListener.onRefresh();
                    }
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Advances the Scroller animation one frame at a time; postInvalidate requests the next
        // frame until the animation ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    public void returnView() {
        restView(-getScrollY());
        startY = 0;
    }

    public void expandView(int scrollY) {
        restView(-scrollY);
    }

    private void restView(int dy) {
        mScroller.startScroll(0, getScrollY(), 0, dy);
        postInvalidate();
    }

    private void pullMove(int dy) {
        // Keeps scrollY at or below zero. For example, at -30 a dy of +40 would reach +10, so the
        // layout clamps to 0 instead of scrolling past its resting position.
        if (getScrollY() > 0 || getScrollY() + dy > 0) {
            scrollTo(0, 0);
        } else {
            scrollBy(0, dy);
        }
    }

    /**
     * 到顶的标准是 ContentView已经不可能向下滚动了。
     */
    private boolean getTopPosition() { //判断View是否滚动到最顶部
        // The content counts as at its top when it cannot scroll further up or is itself scrolled
        // above its origin.
        return mContentView.getScrollY() < 0 || !mContentView.canScrollVertically(-1);
    }

    public boolean canScrollUp() {
        // Returns false when the combined range equals the visible extent; otherwise true until
        // the header is fully shown. With a 120 px header, scrollY -120 gives false and -60 gives
        // true.
        int offset = computeVerticalScrollRange() + mHeaderHeight;
        int extent = computeVerticalScrollExtent();
        int range = offset - extent;
        if (range == 0) return false;
        return (getScrollY() > -mHeaderHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //headerView 从左上角 平移高度的负值
        mHeaderHeight = getHeaderViewHeight();
        int win_width = r - l;
        // The header occupies -height..0 above the visible area, so it shows only when scrollY is
        // negative; the content fills the full bounds.
        mHeaderView.layout(0, -mHeaderHeight, win_width, 0);
        mContentView.layout(0, 0, win_width, b - t);
    }

    public int getHeaderViewHeight() {
        return mHeaderView.getMeasuredHeight();
    }

    public interface OnRefreshListener {
        public void onRefresh();
    }

    public boolean isRefreshing() { //判断 头部是否滚动浮现出来
        // Any negative scroll counts, including mid-drag before release.
        return getScrollY() < 0;
    }
}
