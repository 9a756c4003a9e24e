/*
 * Manages up to three overlays inside a CarNaviView: a CarNaviPanel guidance panel, an
 * IntersectionPanelView enlarged-intersection view and a SignImageView guided-lane view. Each is
 * created lazily, added to the parent and removed on teardown. While an enlarged intersection is
 * shown the guidance panel is hidden, and onHideEnlargedIntersection brings it back. The guided
 * lane's top margin is derived from extraTopOffset, the guidance panel height and a fixed gap, and
 * is recomputed when the offset, the panel or its extra panel changes. Guidance data such as turn
 * icons, road names and day/night mode is pushed to both the panel and the enlarged view, and
 * per-overlay boolean flags gate creation and visibility.
 */
package com.tencent.map.navi.car;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.tencent.map.navi.ui.SignImageView;
import com.tencent.map.navi.ui.car.IntersectionPanelView;
import com.tencent.map.ui.CarNaviPanel;
import com.tencent.map.util.NaviUtil;

public class CarNaviPanelContainer implements CarNaviPanel.IExtraPanelVisibleChangeListener {
    public interface PanelStateListener {
        void onExtraPanelChanged();
    }

    /**
     * Top margin last computed for the guided-lane view; it stays -1 until updatePanelMargin or
     * ensureGuidedLaneView first sets it.
     */
    private int panelMarginTop = -1;
    /**
     * Region margins start at -1 and are passed on as they are to views created or laid out before
     * setRegionMargins, or setPanelRegionMargin with target 2, stores real values.
     */
    private int regionMarginLeft = -1;
    private int regionMarginTop = -1;
    private int regionMarginRight = -1;

    private int extraTopOffset = 0; // 顶部额外间距

    private Context mContext;
    private CarNaviView carNaviView;
    private IntersectionPanelView enlargedIntersectionView;
    /**
     * Default ratio for the enlarged and guided-lane views; the constructor replaces it with the
     * CarNaviView's own ratio, and it is read when those views are created.
     */
    private float enlargedAspectRatio = 1.1683849f;

    private SignImageView guidedLaneView;
    private PanelStateListener panelStateListener;

    /**
     * Each flag gates whether its overlay may be created or shown, while enlargedProgressOn
     * decides whether the enlarged view shows progress and whether that height offsets the guided
     * lane.
     */
    private boolean navigationPanelOn = true;
    private boolean enlargedIntersectionOn = true;
    private boolean enlargedProgressOn = true;
    private boolean guidedLaneOn = true;

    private CarNaviPanel navigationPanel;
    private CarNaviPanel.IClickPanelListener clickPanelListener;

    /**
     * On a null argument it returns early, leaving carNaviView null, so none of the ensure methods
     * ever creates a view.
     */
    public CarNaviPanelContainer(Context context, CarNaviView carNaviView) {
        if (context == null || carNaviView == null) {
            return;
        }
        this.mContext = context;
        this.carNaviView = carNaviView;
        enlargedAspectRatio = carNaviView.getEnlargedIntersectionAspectRatio();
        ensureNavigationPanel();
    }

    public void setPanelStateListener(PanelStateListener listener) {
        this.panelStateListener = listener;
    }

    /**
     * The guidance panel takes precedence: when both views are visible, the panel's height is
     * returned, and 0 is returned when neither is visible.
     */
    public int getPanelHeightWithTop() {
        if (navigationPanel != null && navigationPanel.getVisibility() == View.VISIBLE) {
            return navigationPanel.getPanelHeightWithTop();
        }
        if (enlargedIntersectionView != null && enlargedIntersectionView.getVisibility() == View.VISIBLE) {
            return enlargedIntersectionView.getPanelHeightWithTop();
        }
        return 0;
    }

    /**
     * Only the guided-lane view consumes the derived margin, so without it the offset is just
     * stored and used when that view is created.
     */
    public void setExtraTopOffset(int offset) {
        extraTopOffset = offset;
        if (guidedLaneView != null) {
            updatePanelMargin();
        }
    }

    /**
     * The ratio is stored for views created later and forwarded to the ones that already exist.
     */
    public void setEnlargedIntersectionAspectRatio(float ratio) {
        enlargedAspectRatio = ratio;
        if (enlargedIntersectionView != null) {
            enlargedIntersectionView.setEnlargedIntersectionAspectRatio(ratio);
        }
        if (guidedLaneView != null) {
            guidedLaneView.setEnlargedAspectRatio(ratio);
        }
    }

    /**
     * The margin is recomputed after adding or removing the panel because the panel height is part
     * of the guided lane's top margin; a removed panel counts as 0.
     */
    public void navigationPanelEnabled(boolean enabled) {
        navigationPanelOn = enabled;
        if (navigationPanelOn) {
            ensureNavigationPanel();
        } else {
            removeNavigationPanel();
        }
        updatePanelMargin();
    }

    /**
     * CarNaviPanel calls this after ensureNavigationPanel registers the container, when its extra
     * panel shows or hides and its height changes; the margin is refreshed before the listener is
     * notified.
     */
    @Override
    public void extraPanelVisibleChanged(int visibility) {
        updatePanelMargin();
        if (panelStateListener != null) {
            panelStateListener.onExtraPanelChanged();
        }
    }

    /**
     * The flag is only stored here; it takes effect on the next updateEnlargedIntersection, which
     * forwards it and uses it to size the guided-lane offset.
     */
    public void enlargedIntersectionProgressEnabled(boolean enabled) {
        enlargedProgressOn = enabled;
    }

    /**
     * On every branch guidedLaneOn ends up equal to enabled. Enabling with an existing view shows
     * it, and enabling without one only sets the flag, so the view appears once updateGuidedLine
     * or updateEnlargedIntersection creates it. Disabling hides an existing view without removing
     * it.
     */
    public void guidedLaneEnabled(boolean enabled) {
        // 引导线视图已创建时才立即显示
        guidedLaneOn = enabled && guidedLaneView != null;
        if (guidedLaneOn) {
            guidedLaneView.setVisibility(View.VISIBLE);
        } else {
            guidedLaneOn = enabled;
            if (guidedLaneOn == false && guidedLaneView != null) {
                guidedLaneView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Panel ids are 0 for the guidance panel, 1 for the guided lane and 2 for the enlarged
     * intersection; any other id reports false.
     */
    public boolean getPanelVisible(int panel) {
        switch (panel) {
            case 0:
                return isNavigationPanelVisible();
            case 1:
                return isGuidedLaneVisible();
            case 2:
                return isEnlargedIntersectionVisible();
            default:
                return false;
        }
    }

    /**
     * Uses the same ids as getPanelVisible. Nothing happens when the overlay's flag is off or its
     * view is missing, and hiding uses INVISIBLE. Only the guidance panel feeds the guided-lane
     * margin, so only case 0 recomputes it.
     */
    public void setPanelVisible(int panel, boolean visible) {
        int v = visible ? View.VISIBLE : View.INVISIBLE;
        switch (panel) {
            case 0:
                if (navigationPanelOn && navigationPanel != null) {
                    navigationPanel.setVisibility(v);
                    updatePanelMargin();
                }
                break;
            case 1:
                if (guidedLaneOn && guidedLaneView != null) {
                    guidedLaneView.setVisibility(v);
                }
                break;
            case 2:
                if (enlargedIntersectionOn && enlargedIntersectionView != null) {
                    enlargedIntersectionView.setVisibility(v);
                }
                break;
        }
    }

    /**
     * Needs at least four values, with margins[0], margins[1] and margins[2] as left, top and
     * right; a fifth value picks the target.
     */
    public void setPanelRegionMargin(int... margins) {
        int length = margins == null ? 0 : margins.length;
        if (length < 4) {
            return;
        }
        // The target defaults to 2 unless exactly five values are given. For example, (10, 20, 30,
        // 0) goes to case 2, which stores the region margins for the enlarged and guided-lane
        // views, while (10, 20, 30, 0, 0) goes to the guidance panel; any other target does
        // nothing.
        int t = length == 5 ? margins[4] : 2;
        switch (t) {
            case 0:
                if (navigationPanel != null) {
                    navigationPanel.setPanelRegionMargin(margins[0], margins[1], margins[2]);
                }
                updatePanelMargin();
                break;
            case 2:
                applyRegionMargins(margins[0], margins[1], margins[2]);
                updateGuidedLaneLayout(margins[0], margins[1], margins[2]);
                break;
        }

    }

    /**
     * Showing an enlarged intersection swaps it in for the guidance panel, which is made INVISIBLE
     * rather than removed so onHideEnlargedIntersection can show it again.
     */
    public void updateEnlargedIntersection(Bitmap intersectionBitmap, boolean isShowRedColor) {
        if (enlargedIntersectionOn == false) {
            return;
        }
        hideNavigationPanel(); // 隐藏导航面板
        IntersectionPanelView panelView = ensureEnlargedIntersectionView(); // 显示放大图
        if (panelView == null) {
            return;
        }
        panelView.enlargedIntersectionProgressEnabled(enlargedProgressOn);
        panelView.updateEnlargedIntersection(intersectionBitmap, isShowRedColor);
        panelView.addOnClickEnlargedListener(enlargedClickListener); // 事件监听

        // If the guided lane is enabled but not yet created, it is created here with no sign
        // bitmap. carNaviView is non-null at this point because panelView could only have been
        // created with it.
        if (guidedLaneView == null && guidedLaneOn) {
            ensureGuidedLaneView();
            guidedLaneView.setSignBitmap(carNaviView.getWidth(), null);
        }
        if (guidedLaneView != null) {
            // The guided lane is laid out in mode 1, offset by the enlarged view's progress height
            // (0 when progress is off), and is then raised so it draws above the enlarged view.
            int progressHeight = enlargedProgressOn ? panelView.getIntersectionProgressHeight() : 0;
            guidedLaneView.updateLayout(carNaviView.getWidth(), 1, regionMarginLeft, regionMarginTop, regionMarginRight, progressHeight);
            guidedLaneView.bringToFront();
        }

    }

    /**
     * The call is dropped until an enlarged view exists.
     */
    public void updateEnlargedInfo(boolean isEntrance, String name, int remainDist, int remainTime) {
        if (enlargedIntersectionView == null) {
            return;
        }
        enlargedIntersectionView.updateEnlargedInfo(isEntrance, name, remainDist, remainTime);
    }

    /**
     * Top margin = extraTopOffset + the guidance panel height with top + NaviUtil.dp2px(mContext,
     * 10) truncated to int. For example, an offset of 0, a height of 200 and a converted 30.0 give
     * 230, and a removed panel counts as 0.
     */
    public void updatePanelMargin() {
        int panelHeight;
        if (navigationPanel != null) {
            panelHeight = navigationPanel.getPanelHeightWithTop();
        } else {
            panelHeight = 0;
        }
        panelMarginTop = extraTopOffset + panelHeight + (int) NaviUtil.dp2px(mContext, 10f);
        updateMarginTop(panelMarginTop);
    }

    /**
     * 放大图点击监听
     */
    private IntersectionPanelView.OnEnlargedClickListener enlargedClickListener = new IntersectionPanelView.OnEnlargedClickListener() {
        @Override
        public void onEnlargedClick() {
        }
    };

    /**
     * Order matters here: showNavigationPanel recomputes the margin while the enlarged view is
     * still visible, so updateMarginTop only stores it. The guided lane is then repositioned by
     * updateLayout in mode 0, with progress height -1, once the enlarged view is GONE.
     */
    public void onHideEnlargedIntersection() {
        if (navigationPanelOn) {
            showNavigationPanel();
        }

        if (enlargedIntersectionView != null) {
            enlargedIntersectionView.removeClickEnlargedListener(enlargedClickListener); // 移除事件监听
            // GONE keeps the view attached, so ensureEnlargedIntersectionView reuses it next time.
            hideEnlargedIntersectionView(); // 消失放大图
        }
        if (guidedLaneView != null) {
            guidedLaneView.updateLayout(carNaviView.getWidth(), 0, regionMarginLeft, regionMarginTop, regionMarginRight, -1);
        }
    }

    /**
     * A listener passed before the enlarged view exists is not kept; the call does nothing in that
     * case.
     */
    public void addOnClickEnlargedListener(IntersectionPanelView.OnEnlargedClickListener listener) {
        if (enlargedIntersectionView != null) {
            enlargedIntersectionView.addOnClickEnlargedListener(listener);
        }
    }

    public void removeClickEnlargedListener(IntersectionPanelView.OnEnlargedClickListener listener) {
        if (enlargedIntersectionView != null) {
            enlargedIntersectionView.removeClickEnlargedListener(listener);
        }
    }

    /**
     * The listener is stored only while a panel exists; ensureNavigationPanel reapplies the stored
     * value if navigationPanelEnabled later recreates the panel.
     */
    public void setOnClickPanelListener(CarNaviPanel.IClickPanelListener listener) {
        if (navigationPanel != null) {
            clickPanelListener = listener;
            navigationPanel.setOnClickPanelListener(clickPanelListener);
        }
    }

    /**
     * Only a non-null bitmap with the lane enabled creates the view; a null bitmap is still
     * forwarded to an existing view.
     */
    public void updateGuidedLine(Bitmap guidedBitmap) {
        if (guidedBitmap != null && guidedLaneOn == true) {
            ensureGuidedLaneView();
        }
        if (guidedLaneView != null) {
            guidedLaneView.setSignBitmap(carNaviView.getWidth(), guidedBitmap);
        }
    }

    /**
     * This setter and the ones after it forward the same data to both the guidance panel and the
     * enlarged view, so whichever is showing stays current; missing views are skipped.
     */
    public void setNextRoadDistanceAndName(int distance, String nextRoadName) {
        if (navigationPanel != null) {
            navigationPanel.setNextRoadDistanceAndName(distance, nextRoadName);
        }
        if (enlargedIntersectionView != null) {
            enlargedIntersectionView.setNextRoadDistanceAndName(distance, nextRoadName);
        }
    }

    public void setDayNightMode(boolean dayNight) {
        if (navigationPanel != null) {
            navigationPanel.setDayNightMode(dayNight);
        }
        if (enlargedIntersectionView != null) {
            enlargedIntersectionView.setDayNightMode(dayNight);
        }
    }

    public void updateTurnIcon(Bitmap iconBitmap) {
        if (navigationPanel != null) {
            navigationPanel.updateTurnIcon(iconBitmap);
        }
        if (enlargedIntersectionView != null) {
            enlargedIntersectionView.updateTurnIcon(iconBitmap);
        }
    }

    public void showExit(String text) {
        if (navigationPanel != null) {
            navigationPanel.showExit(text);
        }
        if (enlargedIntersectionView != null) {
            enlargedIntersectionView.showExit(text);
        }
    }

    public void hideExit() {
        if (navigationPanel != null) {
            navigationPanel.hideExit();
        }
        if (enlargedIntersectionView != null) {
            enlargedIntersectionView.hideExit();
        }
    }

    public void showEntrance(String text) {
        if (navigationPanel != null) {
            navigationPanel.showEntrance(text);
        }
        if (enlargedIntersectionView != null) {
            enlargedIntersectionView.showEntrance(text);
        }
    }

    public void hideEntrance() {
        if (navigationPanel != null) {
            navigationPanel.hideEntrance();
        }
        if (enlargedIntersectionView != null) {
            enlargedIntersectionView.hideEntrance();
        }
    }

    public void updateNextNextInfo(Bitmap bitmap, String text) {
        if (navigationPanel != null) {
            navigationPanel.updateNextNextInfo(bitmap, text);
        }
        if (enlargedIntersectionView != null) {
            enlargedIntersectionView.updateNextNextInfo(bitmap, text);
        }
    }

    public void setGPSSignal(Boolean signal) {
        if (navigationPanel != null) {
            navigationPanel.setGPSSignal(signal);
        }
        if (enlargedIntersectionView != null) {
            enlargedIntersectionView.setGPSSignal(signal);
        }
    }

    /**
     * Each view's destory runs before the views are detached from carNaviView and their references
     * cleared, so the ensure methods would build fresh views on later use.
     */
    public void destory() {
        if (navigationPanel != null) {
            navigationPanel.destory();
        }
        if (enlargedIntersectionView != null) {
            enlargedIntersectionView.destory();
        }
        removeGuidedLaneView();
        removeEnlargedIntersectionView();
        removeNavigationPanel();
    }

    /**
     * Creates the view once with the current aspect ratio and region margins, then makes it
     * VISIBLE on every call; it returns null only when carNaviView is null.
     */
    private IntersectionPanelView ensureEnlargedIntersectionView() {
        if (enlargedIntersectionView == null && carNaviView != null) {
            enlargedIntersectionView = new IntersectionPanelView(mContext, carNaviView, enlargedAspectRatio);
            enlargedIntersectionView.setPanelRegionMargin(regionMarginLeft, regionMarginTop, regionMarginRight);
            carNaviView.addView(enlargedIntersectionView);
        }
        if (enlargedIntersectionView != null)
            enlargedIntersectionView.setVisibility(View.VISIBLE);
        return enlargedIntersectionView;
    }

    /**
     * Uses GONE and keeps the view attached; removeEnlargedIntersectionView is what detaches it.
     */
    public void hideEnlargedIntersectionView() {
        if (enlargedIntersectionView != null) {
            enlargedIntersectionView.setVisibility(View.GONE);
        }
    }

    public void removeEnlargedIntersectionView() {
        if (enlargedIntersectionView != null && carNaviView != null) {
            carNaviView.removeView(enlargedIntersectionView);
            enlargedIntersectionView = null;
        }
    }

    /**
     * Only stores the margins. Unlike applyRegionMargins, it does not push them to an existing
     * enlarged view, so they reach views at creation or at the next guided-lane layout.
     */
    public void setRegionMargins(int left, int top, int right) {
        regionMarginLeft = left;
        regionMarginTop = top;
        regionMarginRight = right;
    }

    private void applyRegionMargins(int left, int top, int right) {
        regionMarginLeft = left;
        regionMarginTop = top;
        regionMarginRight = right;
        if (enlargedIntersectionView != null && carNaviView != null) {
            enlargedIntersectionView.setPanelRegionMargin(left, top, right);
        }
    }

    /**
     * Computes the same top margin as updatePanelMargin and passes it to the new view along with
     * the parent width and the aspect ratio; does nothing if the view already exists.
     */
    private void ensureGuidedLaneView() {
        if (guidedLaneView == null && carNaviView != null) {
            int panelHeight;
            if (navigationPanel != null) {
                panelHeight = navigationPanel.getPanelHeightWithTop();
            } else {
                panelHeight = 0;
            }
            panelMarginTop = extraTopOffset + panelHeight + (int) NaviUtil.dp2px(mContext, 10f);
            guidedLaneView = new SignImageView(mContext, carNaviView.getWidth(), panelMarginTop, enlargedAspectRatio);
            carNaviView.addView(guidedLaneView);
        }
    }

    private void removeGuidedLaneView() {
        if (guidedLaneView != null && carNaviView != null) {
            carNaviView.removeView(guidedLaneView);
            guidedLaneView = null;
        }
    }

    /**
     * Mode 1 is chosen while the enlarged view is VISIBLE and mode 0 otherwise. The progress
     * height is taken whenever the enlarged view exists and progress is on, even if that view is
     * hidden.
     */
    private void updateGuidedLaneLayout(int left, int top, int right) {
        if (guidedLaneView != null && carNaviView != null) {
            boolean enlargedVisible = enlargedIntersectionView != null && enlargedIntersectionView.getVisibility() == View.VISIBLE;
            int progressHeight = enlargedIntersectionView != null && enlargedProgressOn ? enlargedIntersectionView.getIntersectionProgressHeight() : 0;
            guidedLaneView.updateLayout(carNaviView.getWidth(), enlargedVisible ? 1 : 0, left, top, right, progressHeight);
            guidedLaneView.bringToFront();
        }
    }

    /**
     * Registers this container so extra-panel changes reach extraPanelVisibleChanged, and
     * reattaches any click listener stored earlier.
     */
    private void ensureNavigationPanel() {
        if (navigationPanel == null && carNaviView != null) {
            navigationPanel = new CarNaviPanel(mContext);
            navigationPanel.setExtraPanelVisibleChangeListener(this);
            if (clickPanelListener != null) {
                navigationPanel.setOnClickPanelListener(clickPanelListener);
            }
            carNaviView.addView(navigationPanel);
        }
    }

    private void removeNavigationPanel() {
        if (navigationPanel != null && carNaviView != null) {
            carNaviView.removeView(navigationPanel);
            navigationPanel = null;
        }
    }

    /**
     * The margin is always stored on the guided lane, but the image is re-laid out only while no
     * enlarged view is visible, since updateLayout in mode 1 positions it then.
     */
    private void updateMarginTop(int marginTop) {
        if (guidedLaneView != null) {
            guidedLaneView.setMarginTop(marginTop);
            if (enlargedIntersectionView == null || enlargedIntersectionView.getVisibility() != View.VISIBLE) {
                guidedLaneView.layoutImage(carNaviView.getWidth(), marginTop);
            }
        }
    }

    /**
     * Showing the panel changes an input to the guided lane's margin, so the margin is recomputed.
     */
    private void showNavigationPanel() {
        if (navigationPanel != null) {
            navigationPanel.setVisibility(View.VISIBLE);
            updatePanelMargin();
        }
    }

    private void hideNavigationPanel() {
        if (navigationPanel != null) {
            navigationPanel.setVisibility(View.INVISIBLE);
        }
    }

    private boolean isNavigationPanelVisible() {
        return navigationPanel != null && navigationPanel.getVisibility() == View.VISIBLE;
    }

    private boolean isGuidedLaneVisible() {
        return guidedLaneView != null && guidedLaneView.getVisibility() == View.VISIBLE;
    }

    private boolean isEnlargedIntersectionVisible() {
        return enlargedIntersectionView != null && enlargedIntersectionView.getVisibility() == View.VISIBLE;
    }
}
