/*
 * Builds the on-map overlay shown during car navigation: it inflates one layout, wires its buttons
 * to itself as click listener, and redraws road name, speed limit, remaining distance and arrival
 * time on each NavigationData update. Host code supplies the map, listener objects and a
 * NaviInfoPanelConfig. The config's flags are applied inside refreshIcons and updateBottomLayout,
 * so setting a new config redraws every widget. The vertical positions of the speedometer, traffic
 * button and traffic bar come from the top panel height, the congestion-reminder strip and the
 * guided-lane image, through updateLayoutOffsets and getSpeedLeftAndTop. A main-thread Handler
 * runs a ten-step cancel countdown for route recommendations and an eight-second auto-hide for the
 * slide-in exit confirmation. Pause, overview, night and enlarged-intersection state live in
 * fields that later redraws read.
 */
package com.tencent.map.navi.ui.car;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.map.engine.miscellaneous.RoadSegmentInfo;
import com.tencent.map.navi.INaviView;
import com.tencent.map.navi.car.DayNightMode;
import com.tencent.map.navi.car.NavTtsMode;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navi.car.RouteExplainInfo;
import com.tencent.map.navi.data.GuidedLaneInfo;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.data.RecommendRouteInfo;
import com.tencent.map.navi.data.RouteChangedReason;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.RouteTrafficStatus;
import com.tencent.map.navi.data.TNKSpeedMonitorStatus;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navi.ui.RestAreaView;
import com.tencent.map.navi.ui.SpeedometerView;
import com.tencent.map.navisdk.R;
import com.tencent.map.ui.TrafficColorBar;
import com.tencent.map.util.NaviUtil;
import com.tencent.map.util.ResourceUtils;
import com.tencent.map.voice.TtsHelper;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 导航时导航面板;
 */
public class CarNaviInfoPanel extends RelativeLayout implements View.OnClickListener, INaviView {
    /**
     * Receives onBackClick only from the confirming exit button; while null, that tap does
     * nothing.
     */
    private OnNaviInfoListener naviInfoListener; //退出导航相关监听;
    /**
     * Outer listener for pause, reroute, parallel-road, overview and setting actions; taps that
     * need it are dropped while it is null.
     */
    private NaviSettingView.OnSettingListener settingListener; //设置界面相关监听;

    /**
     * Needed by the zoom slider and the traffic toggle; both do nothing until setTencentMap
     * supplies a map.
     */
    private TencentMap mTencentMap;

    private SeekZoomController zoomController;
    private ImageView trafficButton;
    private ImageView ttsButton;
    private ImageView previewButton;
    private TextView continueButton; //底部继续导航按钮;
    private RelativeLayout pauseLayout;
    private RelativeLayout naviInfoLayout;
    private RelativeLayout congestionReminderLayout;
    private RelativeLayout limitSpeedLayout;
    private TextView limitSpeedText;
    private TextView currentRoadText;
    private TextView arriveTimeText;
    private TextView remainDistanceText;
    private View lineView0;
    private View lineView1;
    private View lineView2;
    private ImageView posView; //平行线路提示图标;
    private ImageView posSecondView; //平行线路第二条路提示图标;

    private TextView backButton;
    private LinearLayout bottomLiLayout; //底部布局;
    private LinearLayout carButtonInfoLayout;//按钮部分
    private LinearLayout bottomExitLayout;
    private View bottomPlaceHolder; //底部高度占位;
    private TextView cancelButton;
    private TextView settingButton;

    private NaviSettingView settingView;
    private OnRecommendInfoClickListener recommendInfoListener;
    private View routeRecommendLayout;
    private TextView routeRecommendTitle;
    private TextView routeRecommendOk;
    private TextView routeRecommendCancel;

    private TrafficColorBar trafficColorBar;
    private ImageView rerouteButton;
    private RelativeLayout smartLoLayout;
    private ImageView smartLoIcon;
    private TextView smartLoText;
    private AnimationDrawable smartLoAnimation;
    private RestAreaView restAreaView;
    // 拥堵提醒;
    private OnCongestionReminderClickListener congestionReminderListener;
    /**
     * Last reminder accepted by setCongestionReminderStart; the detail panel and the detail click
     * read it, and both text updates return early when it reports invalid.
     */
    private RouteExplainInfo congestionReminderInfo;
    private TextView reminderTitle;
    private TextView reminderContent;
    private TextView reminderDetailButton;
    private RelativeLayout reminderDetailLayout;
    private TextView reminderDetailTitle;
    private ImageView reminderDetailIcon;
    private TextView reminderDetailContent;

    private boolean pendingFlag = false;

    /**
     * 车道引导图显示时，当前车速控件的y坐标需要加上此偏移值;
     */
    private int guidedLaneOffset = 0;

    /**
     * 当前车速（限速）UI;
     */
    private int defaultSpeedLeft = 0;
    private int defaultSpeedTop = 0;
    /**
     * Created and removed by updateBottomLayout according to showCurrentSpeed, and null whenever
     * the speedometer is off, so each use checks it first.
     */
    private SpeedometerView speedView;

    /**
     * 面板配置;
     */
    private NaviInfoPanelConfig panelConfig;

    private NavTtsMode navTtsMode;
    private DayNightMode dayNightMode;
    /**
     * Starts in a non-overview mode, so the preview button first shows the enter-overview icon.
     */
    private NaviMode naviMode = NaviMode.MODE_3DCAR_TOWARDS_UP;
    /**
     * Last guided-lane flag passed to updateLayoutOffsets; getSpeedLeftAndTop adds
     * guidedLaneOffset only while it is true.
     */
    private boolean guidedLaneEnabled = true;
    /**
     * Top guidance panel height in pixels, stored by setNavPanelHeight or updateLayoutOffsets and
     * reused when the congestion reminder is toggled.
     */
    private int naviPanelHeight = 0;

    // 路况条;
    private int trafficBarTop = 0;
    /**
     * Last applied top margins, cached so updateLayoutOffsets only touches layout params when the
     * computed value changes.
     */
    private int trafficButtonTop = 0;

    /**
     * Left padding of the road name: the small value normally, the large one while the speed-limit
     * badge is shown, leaving room for the badge.
     */
    private int roadNamePaddingSmall = 0;
    private int roadNamePaddingLarge = 0;

    /**
     * Set by showPauseView even when the pause view is not drawn, so setNaviMode can still call
     * hidePauseView later.
     */
    private boolean naviPaused = false;
    private boolean enlargedIntersectionShown = false; //放大图是否显示;
    /**
     * Mirrors the reminder strip's visibility; while true, updateLayoutOffsets pushes the widgets
     * below the panel down by the strip height plus a 6dp gap.
     */
    private boolean congestionReminderVisible;
    private boolean detailShown;

    /**
     * Icon resources from roadTypeToIcon, kept so refreshIcons can reload their night variants; 0
     * means no icon.
     */
    private int firstHintIcon;
    private int secondHintIcon;

    private Context context;

    public CarNaviInfoPanel(Context context) {
        this(context, null);
    }

    public CarNaviInfoPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here; init inflates the layout and binds the views, and all other
     * methods assume those views exist.
     */
    public CarNaviInfoPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    /**
     * @param tencentMap map.
     */
    public void setTencentMap(TencentMap tencentMap) {
        // A null map disables zoom and traffic toggling, and refreshIcons then skips the traffic
        // icon.
        this.mTencentMap = tencentMap;
    }

    public void setOnNaviInfoListener(OnNaviInfoListener listener) {
        this.naviInfoListener = listener;
    }

    public void setOnSettingListener(NaviSettingView.OnSettingListener listener) {
        this.settingListener = listener;
    }

    public void setOnCongestionReminderClickListener(OnCongestionReminderClickListener listener) {
        this.congestionReminderListener = listener;
    }

    public void setRecommendInfoClickListener(OnRecommendInfoClickListener listener) {
        this.recommendInfoListener = listener;
    }

    /**
     * Passes the rest-area segment straight to its view; whether that view is visible is decided
     * by showRestArea in updateBottomLayout.
     */
    public void setNavServiceAreaInfo(RoadSegmentInfo restArea) {
        restAreaView.bindRestArea(restArea);
    }

    ///////////////////////////////////////////////////////////////////////////
    // UI相关
    ///////////////////////////////////////////////////////////////////////////
    public void setNaviInfoPanelConfig(NaviInfoPanelConfig config) {
        // A new config triggers refreshIcons, which ends in updateBottomLayout, so every
        // visibility flag is reapplied at once.
        this.panelConfig = config;
        refreshIcons();
    }

    public NaviInfoPanelConfig getNaviInfoPanelConfig() {
        return panelConfig;
    }

    /**
     * 显示smart lo;
     */
    public void showSmartLo() {
        // Without a config or with smart-lo disabled nothing happens, so a disabled view never
        // starts animating.
        if (panelConfig != null && panelConfig.showSmartLoView) {
            smartLoLayout.setVisibility(VISIBLE);
            smartLoIcon.setBackgroundResource(R.drawable.anim_smart_lo);
            // The AnimationDrawable is read back from the background just set, so each show starts
            // a fresh instance; hideSmartLo stops it and drops the reference.
            smartLoAnimation = (AnimationDrawable) smartLoIcon.getBackground();
            if (null != smartLoAnimation) {
                smartLoAnimation.start();
            }
        }
    }

    /**
     * 隐藏smart lo;
     */
    public void hideSmartLo() {
        smartLoLayout.setVisibility(INVISIBLE);
        if (null != smartLoAnimation) {
            smartLoAnimation.stop();
            smartLoAnimation = null;
        }
    }

    /**
     * Layouts switch only while the info layout is visible; otherwise just the paused flag is
     * recorded. Reroute and continue buttons also need a config, and a null config leaves them as
     * they were.
     */
    public void showPauseView() {
        naviPaused = true;
        // 面板不可见时，不展示Pause相关界面;
        if (naviInfoLayout == null || naviInfoLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        pauseLayout.setVisibility(VISIBLE);
        naviInfoLayout.setVisibility(INVISIBLE);
        if (panelConfig == null) {
            return;
        }
        if (panelConfig.isShowRerouteView()) {
            rerouteButton.setVisibility(VISIBLE);
            rerouteButton.setImageDrawable(NaviUtil.createStateDrawable(context, R.drawable.tnk_refresh_normal));
        }
        if (panelConfig.isShowBottomPanel()) {
            continueButton.setVisibility(VISIBLE);
        }
    }

    /**
     * Restores the info layout and hides every pause widget, then closes the congestion detail if
     * it was open.
     */
    public void hidePauseView() {
        naviPaused = false;
        if (naviInfoLayout != null) {
            naviInfoLayout.setVisibility(VISIBLE);
            pauseLayout.setVisibility(INVISIBLE);
            continueButton.setVisibility(INVISIBLE);
            rerouteButton.setVisibility(INVISIBLE);
        }
        // 隐藏拥堵提醒详情;
        if (detailShown) {
            setDetailVisible(false);
        }
    }

    /**
     * Any mode other than bounce clears a shown pause view; refreshIcons then swaps the preview
     * icon between its enter and exit forms.
     */
    public void setNaviMode(NaviMode naviMode) {
        this.naviMode = naviMode;
        // 非BOUNCE模式时，如果显示了暂停界面，需要隐藏掉;
        if (naviPaused && naviMode != NaviMode.MODE_BOUNCE) {
            hidePauseView();
        }
        refreshIcons();
    }

    /**
     * Stored so a setting view opened later gets it in toggleSettingView; an already open one is
     * updated now.
     */
    public void setDayNightMode(DayNightMode nightMode) {
        dayNightMode = nightMode;
        if (null != settingView) {
            settingView.setDayNightMode(nightMode);
        }
    }

    public void setNavTtsMode(NavTtsMode ttsMode) {
        navTtsMode = ttsMode;
        if (null != settingView) {
            settingView.setNavTtsMode(ttsMode);
        }
    }

    /**
     * Applied the same way: an open setting view hides its TTS section now, and one created later
     * hides it at creation.
     */
    public void setSettingFlag(boolean flag) {
        settingFlag = flag;
        if (null != settingView) {
            settingView.setTtsLayoutHidden(flag);
        }
    }

    /**
     * 更新导航面板高度;
     *
     * @param navPanelHeight navPanelHeight
     */
    public void setNavPanelHeight(int navPanelHeight) {
        // Only records the height; positions change on the next updateLayoutOffsets call or
        // reminder toggle.
        this.naviPanelHeight = navPanelHeight;
    }

    /**
     * Fixed 63dp strip height, the amount updateLayoutOffsets adds below the panel while the
     * reminder strip is shown.
     */
    public int getCongestionReminderViewHeight() {
        return (int) NaviUtil.dp2px(context, 63);
    }

    /**
     * 更新拥堵提醒数据，可用性等信息;
     *
     * @param explainInfo 拥堵提醒data;
     */
    public void setCongestionReminderStart(RouteExplainInfo explainInfo) {
        // Null info, or info whose icon flag is off, is ignored and any current reminder stays as
        // it was.
        if (explainInfo == null || !explainInfo.isShowIcon()) {
            return;
        }
        // A new reminder always starts in strip form; the detail panel opens only through
        // showCongestionDetail.
        detailShown = false;
        congestionReminderInfo = explainInfo;
        setCongestionReminderVisible(true);
        // Relayout after showing the strip so the speedometer and traffic widgets move below it.
        updateNavPanelLayout();
        updateCongestionReminderText();
    }

    public void showCongestionDetail() {
        // Swaps the strip for the detail panel; with the strip hidden, updateNavPanelLayout moves
        // the widgets back up.
        detailShown = true;
        setCongestionReminderVisible(false);
        setDetailVisible(true);
        updateNavPanelLayout();
    }

    /**
     * Closes both forms, and the layout pass then drops the strip offset.
     */
    public void hideCongestionDetail() {
        detailShown = false;
        setDetailVisible(false);
        setCongestionReminderVisible(false);
        updateNavPanelLayout();
    }

    private void updateNavPanelLayout() {
        // Reuses the stored panel height and lane flag; if the height is still 0,
        // updateLayoutOffsets returns without moving anything.
        updateLayoutOffsets(naviPanelHeight, guidedLaneEnabled);
    }

    private void setCongestionReminderVisible(boolean visible) {
        congestionReminderVisible = visible;
        congestionReminderLayout.setVisibility(visible ? VISIBLE : GONE);
        // The strip's top margin is the panel height plus 6dp, e.g. a 200px panel at density 2
        // gives 212px. Hiding sets GONE and leaves the margin as it was.
        int panelHeight = naviPanelHeight;
        if (visible) {
            setCongestionReminderTopMargin(panelHeight + ((int) NaviUtil.dp2px(context, 6)));
        }
    }

    /**
     * Text is copied only from a valid reminder, so invalid data keeps whatever text was shown
     * before.
     */
    private void updateCongestionReminderText() {
        if (congestionReminderInfo == null || !congestionReminderInfo.isValid()) {
            return;
        }
        reminderTitle.setText(congestionReminderInfo.getTitle());
        reminderContent.setText(congestionReminderInfo.getContent());
    }

    private void setDetailVisible(boolean visible) {
        // Needs the bottom panel enabled and valid reminder data; otherwise the detail panel's
        // visibility is left unchanged, even when asked to hide it.
        if (!isShowBottomPanel() || congestionReminderInfo == null || !congestionReminderInfo.isValid()) {
            return;
        }
        reminderDetailLayout.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            reminderDetailContent.setText(congestionReminderInfo.getContent());
            reminderDetailTitle.setText(congestionReminderInfo.getTitle());
            reminderDetailIcon.setBackground(loadDrawable(congestionReminderInfo.getIconResId()));
            // INVISIBLE rather than GONE keeps the detail button's space in the layout.
            reminderDetailButton.setVisibility(congestionReminderInfo.isDisplayable() ?
                    VISIBLE : INVISIBLE);
        }
    }

    private void setCongestionReminderTopMargin(int topMargin) {
        // Changes the existing params object in place, without calling setLayoutParams.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) congestionReminderLayout.getLayoutParams();
        params.topMargin = topMargin;
    }

    private Drawable loadDrawable(int drawableResId) {
        return getResources().getDrawable(drawableResId);
    }

    /**
     * Both helpers map a resource to its night variant through ResourceUtils before it is used.
     */
    private int resolveDrawableRes(int drawableResId) {
        return ResourceUtils.getNightDrawable(context, drawableResId);
    }

    private int resolveColor(int colorResId) {
        return getResources().getColor(ResourceUtils.getNightColor(context, colorResId));
    }

    /**
     * False without a config, so the congestion detail stays hidden until a config is set.
     */
    private boolean isShowBottomPanel() {
        return panelConfig != null && panelConfig.isShowBottomPanel();
    }

    public void setDayNightStatus(boolean isNight) {
        // Sets the ResourceUtils night flag, then refreshIcons reloads every themed color and
        // drawable.
        ResourceUtils.nightModeEnabled = isNight;
        refreshIcons();
    }

    @Override
    public void onUpdateNavigationData(NavigationData data) {
        // 更新剩余距离和预计到达时间;
        updateRemainInfo(data.getLeftDistance(), data.getLeftTime());
        // Replaced on every update with whatever name the data holds.
        currentRoadText.setText(data.getCurrentRoadName());
        // 更新限速值;
        int limitSpeed = data.getLimitSpeed();
        // A limit of 0 or less hides the badge and gives the road name 6dp padding on both sides;
        // a positive limit uses 39dp on the left for the badge.
        if (limitSpeed > 0) {
            limitSpeedText.setVisibility(VISIBLE);
            limitSpeedText.setText(String.valueOf(limitSpeed));
            currentRoadText.setPadding(roadNamePaddingLarge, 0, roadNamePaddingSmall, 0);
        } else {
            limitSpeedText.setVisibility(GONE);
            currentRoadText.setPadding(roadNamePaddingSmall, 0, roadNamePaddingSmall, 0);
        }
        if (speedView != null) {
            TNKSpeedMonitorStatus monitorStatus = data.getSpeedMonitorStatus();
            if (monitorStatus != null) {
                // The monitored remaining distance goes through NaviUtil.getDistanceValue before
                // it reaches the speedometer.
                float remainDistance = NaviUtil.getDistanceValue(monitorStatus.getRemainDistace(), true);
                speedView.update(data.getCurrentSpeed(), data.getLimitSpeed(), monitorStatus.getAverageSpeed(),
                        remainDistance, data.isSpeedingReminder());
            } else {
                // Without speed-monitor status, -1 is passed for both average speed and remaining
                // distance.
                speedView.update(data.getCurrentSpeed(), data.getLimitSpeed(), -1, -1, data.isSpeedingReminder());
            }
        }

        if (trafficColorBar != null) {
            // The bar receives data even in overview, and is then set INVISIBLE again after each
            // update.
            trafficColorBar.onUpdateNavigationData(data);
            // 当处于全览模式的时候，隐藏路况条;
            if (isOverviewMode()) {
                trafficColorBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onShowEnlargedIntersection(Bitmap bitmap) {
        // Only the flag changes here; updateBottomLayout and setTrafficBarVisible read it to hide
        // the bottom panel and the traffic bar.
        enlargedIntersectionShown = true;
    }

    @Override
    public void onHideEnlargedIntersection() {
        enlargedIntersectionShown = false;
    }

    /**
     * 根据导航面板高度，更新当前车速&路况条的布局;
     *
     * @param height：导航面板的高度
     */
    public void updateLayoutOffsets(int height, boolean guidedLaneShown) {
        // 当view不可见时，不更新
        if (height <= 0) {
            // A height of 0 or less means the panel has no size yet; nothing is stored or moved.
            return;
        }
        // The old height decides whether the reminder strip needs a new top margin.
        int oldPanelHeight = naviPanelHeight;
        naviPanelHeight = height;
        if (congestionReminderVisible) {
            if (oldPanelHeight != height) {
                setCongestionReminderTopMargin(height + ((int) NaviUtil.dp2px(context, 6)));
            }
            // From here height is the bottom of panel plus strip. Example at density 2 with a
            // 300px panel: strip margin 300+12 = 312px, height 300+126+12 = 438px.
            height += getCongestionReminderViewHeight() + ((int) NaviUtil.dp2px(context, 6));
        }
        guidedLaneEnabled = guidedLaneShown;
        if (speedView != null && panelConfig.isShowCurrentSpeed()) {
            // Continuing the example: speedometer top 438+20 = 458px, left 20px.
            defaultSpeedTop = height + ((int) NaviUtil.dp2px(context, 10));
            defaultSpeedLeft = (int) NaviUtil.dp2px(context, 10);
            updateSpeedViewPosition();
        }
        // Traffic widgets sit 10dp below that same line, 458px in the example.
        height = height + ((int) NaviUtil.dp2px(context, 10));
        if (trafficColorBar != null) {
            // The bar moves only while a guided lane is shown and the line changed; its margin
            // adds 3dp and removes the 10dp again, so 458+6-20 = 444px in the example.
            if (guidedLaneShown && height != trafficBarTop) {
                trafficBarTop = height;
                //路况条
                setTrafficBarPosition(height + (int) NaviUtil.dp2px(context, 3) - (int) NaviUtil.dp2px(context, 10));
            }
        }
        // The traffic button follows the line whenever it changes, 458px in the example.
        if (trafficButton != null) {
            if (height != trafficButtonTop) {
                trafficButtonTop = height;
                setTrafficPosition(trafficButtonTop);
            }
        }
    }

    /**
     * Ignored without a config, when the bar is disabled, or while an enlarged intersection is
     * shown.
     */
    public void setTrafficBarVisible(boolean visible) {
        if (panelConfig != null && panelConfig.isShowTrafficBar() && !enlargedIntersectionShown) {
            trafficColorBar.setVisibility(visible ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public void onUpdateTraffic(String routeID, int routeIndex, int segmentsCount, ArrayList<LatLng> trafficPoints,
                                ArrayList<TrafficItem> trafficItems, boolean isTipEnabled) {
        if (trafficColorBar != null) {
            trafficColorBar.onUpdateTraffic(routeID, routeIndex, segmentsCount, trafficPoints, trafficItems,
                    isTipEnabled);
            // 当处于全览模式的时候，隐藏路况条;
            if (isOverviewMode()) {
                trafficColorBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onUpdateTraffic(RouteTrafficStatus routeTrafficStatus) {
        if (trafficColorBar != null) {
            trafficColorBar.onUpdateTraffic(routeTrafficStatus);
            // 当处于全览模式的时候，隐藏路况条;
            if (isOverviewMode()) {
                trafficColorBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setParallelRoadStatus(ParallelRoadStatus status) {
        // Stored even when null, so hint-icon clicks see that no status exists; the icons then
        // keep their last state.
        parallelRoadStatus = status;
        if (null == status) {
            return;
        }

        // Unknown road types map to 0, which setRoadTypeIcon hides.
        firstHintIcon = roadTypeToIcon(status.getFirstHintRoadType());
        secondHintIcon = roadTypeToIcon(status.getSecondHintRoadType());

        setRoadTypeIcon(posView, firstHintIcon);
        setRoadTypeIcon(posSecondView, secondHintIcon);
    }

    private void setRoadTypeIcon(ImageView imageView, int iconResId) {
        //只在显示相关icon时，才设置;
        if (panelConfig == null || !panelConfig.showChangeRoad || iconResId == 0) {
            // Hidden when there is no config, the change-road option is off, or the road type has
            // no icon.
            imageView.setVisibility(GONE);
            return;
        }
        imageView.setImageDrawable(NaviUtil.createStateDrawable(context, iconResId));
        imageView.setVisibility(VISIBLE);
    }

    /**
     * 线路类型映射icon;
     *
     * @param roadType the roadType.
     * @return int.
     */
    private int roadTypeToIcon(int roadType) {
        // Two codes share each of the main-road and side-road icons; any code outside the listed
        // cases returns 0.
        int icon;
        switch (roadType) {
            //主路
            case 6:
            case 3:
                icon = R.drawable.change_main_road;
                break;
            //辅路
            case 7:
            case 4:
                icon = R.drawable.change_road_slied;
                break;
            //高架
            case 1:
                icon = R.drawable.change_on_bridge;
                break;
            //高架下
            case 2:
                icon = R.drawable.change_bridge_down;
                break;
            //对向
            case 5:
                icon = R.drawable.change_opposite;
                break;
            //其他
            default:
                icon = 0;
        }
        return icon;
    }

    @Override
    public void onShowGuidedLane(Bitmap guidedLanePic) {
        // The offset is set only for compact layouts, to the image height plus 10dp; a non-compact
        // image keeps the previous offset, and a null bitmap resets it to 0.
        if (guidedLanePic != null) {
            IntersectionLayoutFactory.SizeLayout sizeLayout = IntersectionLayoutFactory.createPanel(
                    getWidth(), guidedLanePic);
            if (sizeLayout.compact) {
                guidedLaneOffset = sizeLayout.imageHeight + (int) NaviUtil.dp2px(context, 10);
            }
        } else {
            guidedLaneOffset = 0;
        }
        updateSpeedViewPosition();
    }

    @Override
    public void onHideGuidedLane() {
        // Clearing the offset returns the speedometer to its default top.
        guidedLaneOffset = 0;
        updateSpeedViewPosition();
    }

    @Override
    public void onRouteRecommend(RecommendRouteInfo recommendInfo) {
        showRouteRecommend(recommendInfo);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 其他回调，空实现
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onUpdateBackupRoutesTraffic(ArrayList<RouteTrafficStatus> backupRoutesTraffic) {
        // Empty Impl.
    }

    @Override
    public void onAddBackupRoutes(ArrayList<RouteData> backupRoutes) {
        // Empty Impl.
    }

    @Override
    public void onDeleteBackupRoutes(ArrayList<String> backupRouteIds) {
        // Empty Impl.
    }

    @Override
    public void onRouteDidChange(RouteData route, ArrayList<TrafficItem> items) {
    }

    @Override
    public void onRouteDidChange(RouteData route, ArrayList<TrafficItem> items, RouteChangedReason reason) {

    }

    @Override
    public void onSmartLocStart() {
        // Empty Impl.
    }

    @Override
    public void onSmartLocEnd() {
        // Empty Impl.
    }

    @Override
    public void onGpsWeakNotify() {
        // Empty Impl.
    }

    @Override
    public void onGpsStrongNotify() {
        // Empty Impl.
    }

    @Override
    public void onGpsRssiChanged(int i) {
        // Empty Impl.
    }

    /**
     * What value marking countdown messages, so removeMessages cancels only those.
     */
    private final int countdownMessageWhat = 1001;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == countdownMessageWhat) {
                // The message object holds the seconds left, boxed as an Integer.
                int countdown = (int) msg.obj;
                // Stops at 0 or once the recommendation card is hidden. Starting from 10, the
                // label shows 10 down to 1, one second apart, and the tick carrying 0 hides the
                // card.
                if (countdown <= 0 || routeRecommendLayout.getVisibility() != View.VISIBLE) {
                    hideRouteRecommend();
                } else {
                    updateCancelCountdown(countdown);
                    --countdown;
                    // Each tick posts the next one 1000ms later with the count lowered by one.
                    Message nextMessage = handler.obtainMessage(countdownMessageWhat, countdown);
                    handler.sendMessageDelayed(nextMessage, 1_000);
                }
            }
        }
    };

    @Override
    public void onShowGuidedLaneInfo(GuidedLaneInfo data) {

    }

    ///////////////////////////////////////////////////////////////////////////
    // OnClick
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Hint-icon taps forward the first or second hint road type; each needs the outer listener
        // and a stored status.
        if (id == R.id.pos_view) {
            // 平行线路提示;
            if (settingListener != null && parallelRoadStatus != null) {
                settingListener.changeRoadType(parallelRoadStatus.getFirstHintRoadType());
            }
        } else if (id == R.id.pos_second_view) {
            if (settingListener != null && parallelRoadStatus != null) {
                settingListener.changeRoadType(parallelRoadStatus.getSecondHintRoadType());
            }
        } else if (id == R.id.car_navi_info_back) {
            // 点击bottom上面的退出按钮
            animateBottomExit(true);
        } else if (id == R.id.tv_nav_exit) {
            // 点击退出导航
            if (null != naviInfoListener) {
                naviInfoListener.onBackClick();
            }
        } else if (id == R.id.tv_nav_cancel) {
            // 点击取消
            animateBottomExit(false);
        } else if (id == R.id.car_navi_info_setting) {
            // Only opens the setting view; closing goes through settingCallback.onClose.
            toggleSettingView();
        } else if (id == R.id.car_navi_continue) {
            // Resumes by swapping the layouts directly and reporting continueNavi with type 0.
            naviInfoLayout.setVisibility(VISIBLE);
            pauseLayout.setVisibility(INVISIBLE);
            continueButton.setVisibility(INVISIBLE);
            if (null != settingListener) {
                settingListener.continueNavi(0);
            }
        } else if (id == R.id.car_navi_pause_tts) {
            // Flips the shared TtsHelper setting, then refreshIcons redraws the speaker icon from
            // the new value.
            if (TtsHelper.getInstance().getTtsEnable()) {
                TtsHelper.getInstance().setTtsEnabled(false);
            } else {
                TtsHelper.getInstance().setTtsEnabled(true);
            }
            refreshIcons();
        } else if (id == R.id.preview) {

            if (settingListener == null) {
                return;
            }
            // Outside overview the tap requests overview mode; in overview it asks the listener to
            // leave through quitEullView.
            if (naviMode != NaviMode.MODE_OVERVIEW) {
                settingListener.onNaviModeChange(NaviMode.MODE_OVERVIEW);
            } else {
                settingListener.quitEullView();
            }
        } else if (id == R.id.car_navi_pause_traffic) {
            if (null != mTencentMap) {
                // Toggles map traffic, then refreshes so the button icon matches the new state.
                mTencentMap.setTrafficEnabled(!mTencentMap.isTrafficEnabled());
                refreshIcons();
            }
        } else if (id == R.id.car_navi_pause_reroute) {
            if (null != settingListener) {
                settingListener.onRerouteClick();
            }
        } else if (id == R.id.tv_reminder_detail) {
            // Passes the stored reminder, which is null if none has been accepted yet.
            if (congestionReminderListener != null) {
                congestionReminderListener.onClickDetail(congestionReminderInfo);
            }
        } else if (id == R.id.li_reminder_close) {
            if (congestionReminderListener != null) {
                congestionReminderListener.onClickClose();
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // 初始化方法
    //////////////////////////////////////////////////////////////////////////////////////////
    private void init() {
        // Inflates into this layout, so the findViewById calls below search the panel's own
        // children.
        inflate(context, R.layout.car_navi_info_layout, this);
        zoomController = findViewById(R.id.zoom_controller);

        trafficButton = findViewById(R.id.car_navi_pause_traffic);
        ttsButton = findViewById(R.id.car_navi_pause_tts);
        pauseLayout = findViewById(R.id.car_avi_info_pause_layout);
        naviInfoLayout = findViewById(R.id.car_navi_info_layout);

        limitSpeedLayout = findViewById(R.id.limit_speed_layout);
        limitSpeedText = findViewById(R.id.limit_speed);
        currentRoadText = findViewById(R.id.current_road);
        arriveTimeText = findViewById(R.id.arrive_time);
        remainDistanceText = findViewById(R.id.remain_distance);
        lineView0 = findViewById(R.id.view_line0);
        lineView1 = findViewById(R.id.view_line1);
        lineView2 = findViewById(R.id.view_line2);

        previewButton = findViewById(R.id.preview);

        posView = findViewById(R.id.pos_view);
        posSecondView = findViewById(R.id.pos_second_view);
        backButton = findViewById(R.id.car_navi_info_back);

        bottomLiLayout = findViewById(R.id.car_navi_info_bottom_li_layout);
        bottomPlaceHolder = findViewById(R.id.car_navi_info_bottom_place_holder);
        carButtonInfoLayout = findViewById(R.id.car_button_info);
        bottomExitLayout = findViewById(R.id.car_navi_info_bottom_li_exit_layout);
        cancelButton = findViewById(R.id.tv_nav_cancel);
        settingButton = findViewById(R.id.car_navi_info_setting);
        trafficColorBar = findViewById(R.id.traffic_bar);
        continueButton = findViewById(R.id.car_navi_continue);

        smartLoLayout = findViewById(R.id.smart_lo_layout);
        smartLoIcon = findViewById(R.id.smart_lo_icon);
        smartLoText = findViewById(R.id.smart_lo_txt);

        rerouteButton = findViewById(R.id.car_navi_pause_reroute);
        restAreaView = findViewById(R.id.rest_area_view);

        routeRecommendLayout = findViewById(R.id.car_route_recommend_layout);
        routeRecommendTitle = findViewById(R.id.tv_route_recommend_title);
        routeRecommendOk = findViewById(R.id.tv_route_recommend_ok);
        routeRecommendCancel = findViewById(R.id.tv_route_recommend_cancel);

        posView.setOnClickListener(this);
        posSecondView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        ttsButton.setOnClickListener(this);
        previewButton.setOnClickListener(this);
        trafficButton.setOnClickListener(this);
        rerouteButton.setOnClickListener(this);
        findViewById(R.id.tv_nav_exit).setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // These two go to onClick at first, but showRouteRecommend replaces both listeners for
        // each recommendation.
        routeRecommendOk.setOnClickListener(this);
        routeRecommendCancel.setOnClickListener(this);

        // A 26dp square car icon and a 3dp border, converted to pixels for the traffic bar.
        trafficColorBar.setCarIcon((int) NaviUtil.dp2px(context, 26),
                (int) NaviUtil.dp2px(context, 26));
        trafficColorBar.setBorderWith((int) NaviUtil.dp2px(context, 3));

        zoomController.setOnZoomChangeListener(new SeekZoomController.OnZoomChangeListener() {
            @Override
            public void onZoomBy(float step) {
                // 放大缩小;
                if (mTencentMap != null) {
                    CameraPosition cp = mTencentMap.getCameraPosition();
                    float zoom = cp.zoom;
                    // zoomTo uses the current zoom plus the slider step, so each step is relative
                    // to where the camera is now.
                    CameraUpdate update = CameraUpdateFactory.zoomTo(zoom + step);
                    mTencentMap.moveCamera(update);
                }
            }
        });

        // 默认为不显示小地图;
        defaultSpeedTop = (int) NaviUtil.dp2px(context, 122);
        // Defaults used before any panel height is known: 122dp from the top, 10dp from the left.
        defaultSpeedLeft = (int) NaviUtil.dp2px(context, 10);

        RelativeLayout.LayoutParams params = (LayoutParams) bottomExitLayout.getLayoutParams();
        // The exit layout starts one screen width to the left, fully off screen; animateBottomExit
        // slides it in by translating that same width.
        params.leftMargin = -NaviUtil.getScreenWidth(context);
        params.width = NaviUtil.getScreenWidth(context);
        bottomExitLayout.setLayoutParams(params);
        // Padding pair used by onUpdateNavigationData around the speed-limit badge.
        roadNamePaddingSmall = (int) NaviUtil.dp2px(context, 6);
        roadNamePaddingLarge = (int) NaviUtil.dp2px(context, 39);

        // 拥堵提醒;
        congestionReminderLayout = findViewById(R.id.car_congestion_reminder_layout);
        // The close and detail actions go through onClick to the congestion listener.
        findViewById(R.id.li_reminder_close).setOnClickListener(this);
        reminderTitle = findViewById(R.id.tv_reminder_title);
        reminderContent = findViewById(R.id.tv_reminder_content);
        reminderDetailButton = findViewById(R.id.tv_reminder_detail);
        reminderDetailButton.setOnClickListener(this);

        reminderDetailLayout = findViewById(R.id.car_reminder_detail_layout);
        reminderDetailTitle = findViewById(R.id.tv_reminder_detail_title);
        reminderDetailIcon = findViewById(R.id.img_reminder_detail_icon);
        reminderDetailContent = findViewById(R.id.tv_reminder_detail_content);
    }

    /**
     * Auto-hide task for the exit confirmation, created on the first animateBottomExit call.
     */
    private Runnable runnable;

    /**
     * 点击退出/取消按钮，展示取消/确定退出按钮
     *
     * @param isShow 是否展示
     */
    private void animateBottomExit(boolean isShow) {
        int screenWidth = NaviUtil.getScreenWidth(context);
        ObjectAnimator animator;
        if (isShow) {
            // Translating by the screen width cancels the negative left margin and brings the
            // layout on screen; 0 returns it off screen.
            animator = ObjectAnimator.ofFloat(bottomExitLayout, "translationX", screenWidth);
        } else {
            animator = ObjectAnimator.ofFloat(bottomExitLayout, "translationX", 0);
        }
        animator.setDuration(250);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Shown at the start of the slide-in and hidden only after the slide-out ends, so
                // it stays visible during either animation.
                if (isShow) {
                    bottomExitLayout.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Any pending auto-hide is cleared at each animation end; after a slide-in a new
                // 8000ms timer starts that slides it back out.
                handler.removeCallbacks(runnable);
                if (!isShow) {
                    bottomExitLayout.setVisibility(GONE);
                } else {
                    handler.postDelayed(runnable, 8000);
                }
            }
        });

        // Built before the animator starts, and the listener reads the field at end time, so the
        // first call still has a runnable to post.
        if (runnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    animateBottomExit(false);
                }
            };
        }

        animator.start();
    }

    /**
     * 刷新图标;
     */
    private void refreshIcons() {
        // Only MODE_OVERVIEW gets the exit icon; the remaining-overview mode shows the normal
        // preview icon.
        if (naviMode == NaviMode.MODE_OVERVIEW) {
            previewButton.setImageDrawable(NaviUtil.createStateDrawable(context, R.drawable.car_info_preview_exit));
        } else {
            previewButton.setImageDrawable(NaviUtil.createStateDrawable(context, R.drawable.car_info_preview));
        }

        // Every color and background below goes through the night-variant lookups, so this method
        // must rerun after a day/night change.
        continueButton.setBackgroundResource(ResourceUtils
                .getNightDrawable(context, R.drawable.car_navi_info_continue));
        currentRoadText
                .setTextColor(getResources()
                        .getColor(ResourceUtils
                                .getNightColor(context, R.color.nav_info_curr_road_name_txt)));
        settingButton.setTextColor(getResources()
                .getColor(ResourceUtils
                        .getNightColor(context, R.color.nav_info_bottom_setting_txt)));
        backButton
                .setTextColor(getResources()
                        .getColor(ResourceUtils
                                .getNightColor(context, R.color.nav_info_bottom_exit_txt)));
        remainDistanceText
                .setTextColor(getResources()
                        .getColor(ResourceUtils
                                .getNightColor(context, R.color.nav_info_bottom_remain_distance_txt)));
        arriveTimeText
                .setTextColor(getResources()
                        .getColor(ResourceUtils
                                .getNightColor(context, R.color.nav_info_bottom_arrive_time_txt)));
        lineView0
                .setBackgroundColor(getResources()
                        .getColor(ResourceUtils.getNightColor(context, R.color.nav_info_bottom_line)));
        lineView1
                .setBackgroundColor(getResources()
                        .getColor(ResourceUtils.getNightColor(context, R.color.nav_info_bottom_line)));
        lineView2
                .setBackgroundColor(getResources()
                        .getColor(ResourceUtils.getNightColor(context, R.color.nav_info_bottom_real_exit_line)));
        bottomLiLayout
                .setBackgroundResource(ResourceUtils
                        .getNightDrawable(context, R.drawable.car_navi_info_bottom));
        bottomExitLayout
                .setBackgroundResource(ResourceUtils
                        .getNightDrawable(context, R.drawable.car_navi_info_bottom));
        cancelButton
                .setTextColor(getResources()
                        .getColor(ResourceUtils
                                .getNightColor(context, R.color.nav_info_bottom_cancel_txt)));
        currentRoadText
                .setBackgroundResource(ResourceUtils
                        .getNightDrawable(context, R.drawable.car_navi_info_current_road_name));

        // Hint icons are reloaded only when set, since 0 means no icon was chosen.
        if (firstHintIcon != 0) {
            posView.setImageResource(ResourceUtils.getNightDrawable(getContext(), firstHintIcon));
        }
        if (secondHintIcon != 0) {
            posSecondView.setImageResource(ResourceUtils.getNightDrawable(getContext(), secondHintIcon));
        }
        // The traffic icon depends on the map's traffic state, so it is skipped until a map is
        // set.
        if (null != mTencentMap) {
            trafficButton.setImageDrawable(NaviUtil.createStateDrawable(context,
                    mTencentMap.isTrafficEnabled() ? R.drawable.car_navi_traffic_on : R.drawable.car_navi_traffic_n));
        }

        ttsButton.setImageDrawable(NaviUtil.createStateDrawable(context,
                TtsHelper.getInstance().getTtsEnable() ? R.drawable.tts_open : R.drawable.tts_closed));

        if (null != settingView) {
            settingView.applyTheme();
        }

        zoomController.refreshUI();

        smartLoLayout.setBackgroundResource(ResourceUtils
                .getNightDrawable(context, R.drawable.car_navi_smart_location_bg));
        smartLoText.setTextColor(getResources()
                .getColor(ResourceUtils.getNightColor(context, R.color.tencent_car_navi_text_black)));

        // Visibility rules run after theming, so the config flags decide what is finally shown.
        updateBottomLayout();

        reminderDetailLayout.setBackgroundResource(resolveDrawableRes(R.drawable.car_navi_info_bottom));
        reminderDetailTitle.setTextColor(resolveColor(R.color.nav_info_curr_road_name_txt));
        reminderDetailContent.setTextColor(resolveColor(R.color.nav_info_curr_road_name_txt));

        routeRecommendLayout.setBackgroundResource(resolveDrawableRes(R.drawable.car_navi_info_bottom));
        routeRecommendTitle.setTextColor(resolveColor(R.color.nav_info_text_color_default));
    }

    /**
     * Without a config nothing changes and each widget keeps its current visibility.
     */
    private void updateBottomLayout() {
        if (panelConfig != null) {
            if (!panelConfig.showChangeRoad) {
                posView.setVisibility(GONE);
                posSecondView.setVisibility(GONE);
            }

            // 车速管理;
            if (panelConfig.showCurrentSpeed) {
                // An existing speedometer is only moved; otherwise a new one is added. Turning the
                // flag off removes it.
                if (speedView != null) {
                    updateSpeedViewPosition();
                } else {
                    addSpeedView();
                }
            } else {
                removeSpeedView();
            }

            if (panelConfig.isShowRerouteView()) {
                rerouteButton.setImageDrawable(NaviUtil.createStateDrawable(context, R.drawable.tnk_refresh_normal));
            }
            // The reroute button appears only while the pause layout is visible.
            if (pauseLayout.getVisibility() == VISIBLE && panelConfig.isShowRerouteView()) {
                rerouteButton.setVisibility(VISIBLE);
            } else {
                rerouteButton.setVisibility(INVISIBLE);
            }

            updateTrafficBarVisibility();

            // The bottom panel hides while an enlarged intersection is shown; the continue button
            // also needs the pause layout visible.
            boolean showBottomPanel = panelConfig.showBottomPanel && !enlargedIntersectionShown;
            bottomLiLayout.setVisibility(showBottomPanel ? VISIBLE : GONE);
            continueButton.setVisibility(showBottomPanel && pauseLayout.getVisibility() == VISIBLE ? VISIBLE : GONE);

            // Each widget maps its flag to VISIBLE or INVISIBLE, keeping its space;
            // limitSpeedLayout ends with the showLimitAndRoad value.
            previewButton.setVisibility(panelConfig.showFullView ? VISIBLE : INVISIBLE);
            limitSpeedLayout.setVisibility(panelConfig.showFullView ? VISIBLE : INVISIBLE);
            trafficButton.setVisibility(panelConfig.showTrafficView ? VISIBLE : INVISIBLE);
            zoomController.setVisibility(panelConfig.showZoomController ? VISIBLE : INVISIBLE);
            ttsButton.setVisibility(panelConfig.showTtsView ? VISIBLE : INVISIBLE);
            limitSpeedLayout.setVisibility(panelConfig.showLimitAndRoad ? VISIBLE : INVISIBLE);

            if (!panelConfig.showSmartLoView) {
                smartLoLayout.setVisibility(INVISIBLE);
            }

            // A visible smart-lo view is anchored above the speed-limit layout when that is shown,
            // else to the parent bottom, centered with an 8dp bottom margin.
            if (smartLoLayout.getVisibility() == VISIBLE) {
                RelativeLayout.LayoutParams param = (LayoutParams) smartLoLayout.getLayoutParams();
                if (limitSpeedLayout.getVisibility() == VISIBLE) {
                    param.addRule(RelativeLayout.ABOVE, R.id.limit_speed_layout);
                } else {
                    param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.car_navi_info_layout);
                }
                param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.car_navi_info_layout);
                param.bottomMargin = (int) NaviUtil.dp2px(context, 8);
                smartLoLayout.setLayoutParams(param);
            }
            restAreaView.setVisibility(panelConfig.showRestArea ? VISIBLE : GONE);
        }
    }

    // setting相关;
    private boolean settingFlag;

    /**
     * 显示导航设置界面;
     */
    private void toggleSettingView() {
        // 已经在显示状态，直接返回;
        if (null != settingView) {
            // The early return stops a second tap from stacking another setting view.
            return;
        }
        settingView = new NaviSettingView(context);
        settingView.setSettingCallback(settingCallback);
        // Without the day/night option, the setting view updates its mode labels.
        if (panelConfig != null && !panelConfig.showDayNightView) {
            settingView.updateNaviModeLabels(true);
        }
        if (settingFlag) {
            settingView.setTtsLayoutHidden(true);
        }
        // Added full width at the bottom, above the panel's other children.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(settingView, params);
        // Stored modes are pushed after adding, so the new view opens with the current state.
        settingView.setDayNightMode(dayNightMode);
        settingView.setNaviMode(naviMode);
        settingView.setNavTtsMode(navTtsMode);
    }

    /**
     * 设置界面回调，转发给外部监听;
     */
    private final NaviSettingView.OnSettingListener settingCallback = new NaviSettingView.OnSettingListener() {
        // Continue and quitEullView events from the setting view do nothing here; the others go to
        // settingListener when one is set.
        @Override
        public void continueNavi(int continueType) {

        }

        @Override
        public void onDayNightModeChange(DayNightMode newMode) {
            if (null != settingListener) {
                settingListener.onDayNightModeChange(newMode);
            }
        }

        @Override
        public void onNaviModeChange(NaviMode newMode) {
            if (null != settingListener) {
                settingListener.onNaviModeChange(newMode);
            }
        }

        @Override
        public void quitEullView() {
        }

        @Override
        public void onClose() {
            // Removing the view and clearing the field lets the next setting tap build a new one.
            if (settingView != null) {
                removeView(settingView);
                settingView = null;
            }
        }

        @Override
        public void changeRoadType(int roadType) {
            if (null != settingListener) {
                settingListener.changeRoadType(roadType);
            }
        }

        @Override
        public void onRerouteClick() {
            if (null != settingListener) {
                settingListener.onRerouteClick();
            }
        }

        @Override
        public void onNaviTtsModeChange(NavTtsMode newMode) {
            if (null != settingListener) {
                settingListener.onNaviTtsModeChange(newMode);
            }
        }
    };


    /**
     * 更新剩余距离、剩余时间及预计到达时间;
     *
     * @param newDistance 剩余距离
     * @param newTime     剩余时间
     */
    private void updateRemainInfo(int newDistance, int newTime) {
        // The spans below look up the units 公里 or 米, and optionally 小时 and 分, in the joined text.
        String strDistance = NaviUtil.formatDistance(newDistance, false);
        String strTime = NaviUtil.formatDuration(newTime);

        String remainDistance = String.format(Locale.getDefault(), "%s %s", strDistance, strTime);

        // Usable width is the button info area minus 20dp; before layout the width is 0, the limit
        // is negative, and the loop shrinks to the smallest size.
        int maxLength = carButtonInfoLayout.getWidth() - (int) NaviUtil.dp2px(context, 20);

        // Number and unit sizes start at 22 and 20 dp.
        int textSize = 22;
        remainDistanceText.setTextSize(22);
        int unitTextSize = 20;
        SpannableString spanString = buildDistanceSpan(remainDistance, textSize, unitTextSize);
        // 做几个等级的缩放，直到文字能放下或字号缩到最小;
        while (remainDistanceText.getPaint().measureText(spanString, 0, spanString.length()) >= maxLength
                && textSize >= 16) {
            // Both sizes drop by 2 while the text is too wide and the number size is at least 16,
            // giving steps 22, 20, 18, 16, 14; the smallest is 14 with units at 12.
            textSize -= 2;
            unitTextSize -= 2;
            remainDistanceText.setTextSize(textSize);
            spanString = buildDistanceSpan(remainDistance, textSize, unitTextSize);
        }

        remainDistanceText.setText(spanString);

        // newTime is taken as minutes and added to the current clock, e.g. 25 minutes at 8:50
        // gives 9:15.
        long arrivedTime = System.currentTimeMillis() + (newTime * 60 * 1_000);
        String format = formatArriveTime(arrivedTime);
        SpannableString spannableString = buildArriveTimeSpan(format);
        arriveTimeText.setText(spannableString);
    }

    private String formatArriveTime(long time) {
        Date date = new Date(time);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int minute = calendar.get(Calendar.MINUTE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // Minutes are zero padded and hours are not, so 9:05 prints as "9:05" and 21:30 as
        // "21:30".
        String minuteStr = minute < 10 ? "0" + minute : minute + "";
        String timeStr = hour + ":" + minuteStr;
        // buildArriveTimeSpan finds 预计 and 到达 in this template to size its parts.
        return String.format("预计 %1$s 到达", timeStr);
    }

    /**
     * Number runs get size1 and unit words size2. Trace "3.2公里 25分钟": unit at 3, end 5; no hours;
     * 分 at 8; spans [0,3) size1, [3,5) size2, [5,8) size1, [8,10) size2, so the space sits in a
     * number run.
     */
    private SpannableString buildDistanceSpan(String strTxt, int size1, int size2) {
        SpannableString spannableString = new SpannableString(strTxt);
        // 找到单位文字索引;
        int unitIndex = strTxt.indexOf(strTxt.contains("公里") ? "公里" : "米");
        // End index after the distance unit: two characters for 公里, one for 米.
        int unitIndighClosure = strTxt.contains("公里") ? unitIndex + 2 : unitIndex + 1;

        // 找到剩余时间文字索引;
        int remainIndex = strTxt.contains("小时") ? strTxt.indexOf("小时") : -1;
        // End of 小时, or -1 when the text has no hours.
        int remainIndexClosure = remainIndex == -1 ? -1 : remainIndex + 2;

        // 找到分钟文字索引;
        int minuteIndex = strTxt.contains("分") ? strTxt.indexOf("分") : -1;

        // 从文字0到单位文字索引;
        applySpan(spannableString, 0, unitIndex, size1);

        // 单位文字到后面数字索引;
        applySpan(spannableString, unitIndex, unitIndighClosure, size2);

        // 小时;
        if (strTxt.contains("小时")) {
            applySpan(spannableString, unitIndighClosure, remainIndex, size1);
            applySpan(spannableString, remainIndex, remainIndex + 2, size2);
        }

        // 分钟;
        if (strTxt.contains("分")) {
            // Minute digits start after the hour word when present, else after the distance unit;
            // the last span runs from 分 to the end, so all trailing characters take the unit size.
            applySpan(spannableString, remainIndex == -1 ? unitIndighClosure : remainIndexClosure, minuteIndex, size1);
            applySpan(spannableString, minuteIndex, strTxt.length(), size2);
        }
        return spannableString;
    }

    private SpannableString buildArriveTimeSpan(String strTxt) {
        SpannableString spannableString = new SpannableString(strTxt);
        // E.g. "预计 9:05 到达": [0,2) at 16, [2,8) at 18 covering the spaces and time, [8,10) at 16.
        applySpan(spannableString, 0, strTxt.indexOf("预计") + 2, 16);
        applySpan(spannableString, strTxt.indexOf("预计") + 2, strTxt.indexOf("到达"), 18);
        applySpan(spannableString, strTxt.indexOf("到达"), strTxt.length(), 16);
        return spannableString;
    }

    private void applySpan(SpannableString spannableString, int start, int end, int textSize) {
        // Sizes are in dp because the span's dip flag is true; each call also bolds the same
        // range.
        spannableString.setSpan(new AbsoluteSizeSpan(textSize, true), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 添加车速自定义控件;
     */
    private void addSpeedView() {
        // Only one instance is kept; a second call does nothing.
        if (speedView != null) {
            return;
        }
        int[] positions = getSpeedLeftAndTop();
        // A fixed 64dp square placed at the position from getSpeedLeftAndTop.
        int width = (int) NaviUtil.dp2px(getContext(), 64);
        int height = (int) NaviUtil.dp2px(getContext(), 64);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.leftMargin = positions[0];
        layoutParams.topMargin = positions[1];
        speedView = new SpeedometerView(context);
        addView(speedView, layoutParams);
    }

    private void removeSpeedView() {
        if (speedView != null) {
            removeView(speedView);
            speedView = null;
        }
    }

    private void updateSpeedViewPosition() {
        if (speedView != null) {
            int[] positions = getSpeedLeftAndTop();
            LayoutParams layoutParams = (LayoutParams) speedView.getLayoutParams();
            layoutParams.leftMargin = positions[0];
            layoutParams.topMargin = positions[1];
            speedView.setLayoutParams(layoutParams);
        }
    }

    private int[] getSpeedLeftAndTop() {
        // -1 in the config means no override; any other value replaces the computed position
        // outright, so the guided-lane offset never applies to a configured top.
        int x1 = panelConfig != null && panelConfig.mCurrSpeedLeft != -1 ? panelConfig.mCurrSpeedLeft : defaultSpeedLeft;
        int y1;
        if (panelConfig != null && panelConfig.mCurrSpeedTop != -1) {
            y1 = panelConfig.mCurrSpeedTop;
        } else {
            // E.g. defaultSpeedTop 458px plus a 260px lane offset while a compact lane image is
            // shown gives 718px.
            y1 = defaultSpeedTop + (guidedLaneEnabled ? guidedLaneOffset : 0);
        }
        return new int[]{x1, y1};
    }

    private boolean isOverviewMode() {
        // Both overview modes count here, unlike the preview-icon check in refreshIcons.
        return naviMode == NaviMode.MODE_OVERVIEW || naviMode == NaviMode.MODE_REMAINING_OVERVIEW;
    }

    private void updateTrafficBarVisibility() {
        if (panelConfig == null || trafficColorBar == null) {
            return;
        }
        // 全览或放大图显示时隐藏路况条;
        boolean visible = !isOverviewMode() && !enlargedIntersectionShown && panelConfig.showTrafficBar;
        // INVISIBLE keeps the bar's layout space.
        trafficColorBar.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    private void setTrafficBarPosition(int top) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) trafficColorBar.getLayoutParams();
        params.topMargin = top;
        trafficColorBar.setLayoutParams(params);
    }

    private void setTrafficPosition(int top) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) trafficButton.getLayoutParams();
        params.topMargin = top;
        trafficButton.setLayoutParams(params);
    }

    private void showRouteRecommend(RecommendRouteInfo recommendInfo) {
        // Listeners are rebuilt per recommendation, so confirm sends this recommendation's route
        // id and both buttons hide the card.
        routeRecommendLayout.setVisibility(VISIBLE);
        routeRecommendTitle.setText(recommendInfo.recommendReason);

        routeRecommendCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recommendInfoListener != null) {
                    recommendInfoListener.onCancel();
                }
                hideRouteRecommend();
            }
        });
        routeRecommendOk.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (recommendInfoListener != null) {
                    recommendInfoListener.onConfirm(recommendInfo.recommendRouteId);
                }
                hideRouteRecommend();
            }
        });

        // The placeholder grows to 128dp while the card shows and returns to 76dp when it is
        // hidden.
        ViewGroup.LayoutParams layoutParams = bottomPlaceHolder.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = (int) NaviUtil.dp2px(context, 128);
        }

        // Restarts the countdown at 10, clearing any ticks left from a previous card.
        handler.removeMessages(countdownMessageWhat);
        handler.obtainMessage(countdownMessageWhat, 10).sendToTarget();
    }

    private void hideRouteRecommend() {
        ViewGroup.LayoutParams layoutParams = bottomPlaceHolder.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = (int) NaviUtil.dp2px(context, 76);
        }
        // Removing pending ticks stops the countdown whether the card closed by button or timeout.
        handler.removeMessages(countdownMessageWhat);
        routeRecommendLayout.setVisibility(GONE);
    }

    private void updateCancelCountdown(int countdown) {
        // Label reads 取消 followed by the seconds left in parentheses.
        routeRecommendCancel.setText("取消(" + countdown + ")");
    }

    /**
     * Builder-style options: each setter returns this for chaining. The panel reads the private
     * fields directly, so changes show on the next refreshIcons pass, such as the one in
     * setNaviInfoPanelConfig.
     */
    public static class NaviInfoPanelConfig {
        // 车速;
        private boolean showCurrentSpeed = true;

        // 底部布局(包括距离等信息);
        private boolean showBottomPanel = true;

        private boolean showFullView = true;
        private boolean showTrafficBar = true;
        private boolean showLimitAndRoad = true;

        // 平行线路;
        private boolean showChangeRoad = true;

        // 路况;
        private boolean showTrafficView = true;
        private boolean showZoomController = true; //是否显示缩放按钮;
        private boolean showTtsView = true; //是否显示语音播报按钮;
        private boolean showToast = true; //是否要显示TNK toast开关
        private boolean showSmartLoView = true; //是否显示smart lo
        private boolean showDayNightView = true; //是否显示日夜切换
        private boolean showRerouteView = true; //是否显示手动重算
        /**
         * Rest area is the only option here that starts disabled.
         */
        private boolean showRestArea = false;

        private boolean congestionReminderEnable = true;//是否展示拥堵提醒;

        /**
         * -1 keeps the computed speedometer position; any other value is used as a fixed margin in
         * pixels.
         */
        private int mCurrSpeedTop = -1;
        private int mCurrSpeedLeft = -1;

        public boolean isShowRestArea() {
            return showRestArea;
        }

        public NaviInfoPanelConfig setShowRestArea(boolean showRestArea) {
            this.showRestArea = showRestArea;
            return this;
        }

        /**
         * 设置是否显示当前车速;
         *
         * @param enable boolean.
         * @return this.
         */
        public NaviInfoPanelConfig setCurrentSpeedEnable(boolean enable) {
            // Enabling adds the speedometer on the next redraw; disabling removes it.
            this.showCurrentSpeed = enable;
            return this;
        }

        public NaviInfoPanelConfig setRerouteViewEnable(boolean enable) {
            this.showRerouteView = enable;
            return this;
        }

        public NaviInfoPanelConfig setButtomPanelEnable(boolean enable) {
            this.showBottomPanel = enable;
            return this;
        }

        public NaviInfoPanelConfig setShowFullViewEnable(boolean enable) {
            this.showFullView = enable;
            return this;
        }

        public NaviInfoPanelConfig setTrafficBarEnable(boolean enable) {
            this.showTrafficBar = enable;
            return this;
        }

        public NaviInfoPanelConfig setLimitAndRoadEnable(boolean enable) {
            this.showLimitAndRoad = enable;
            return this;
        }

        public NaviInfoPanelConfig setChangeRoadEnable(boolean enable) {
            this.showChangeRoad = enable;
            return this;
        }

        public NaviInfoPanelConfig setTrafficViewEnable(boolean enable) {
            this.showTrafficView = enable;
            return this;
        }

        public NaviInfoPanelConfig setZoomControllerEnable(boolean enable) {
            this.showZoomController = enable;
            return this;
        }

        public NaviInfoPanelConfig setTtsViewEnable(boolean enable) {
            this.showTtsView = enable;
            return this;
        }

        public NaviInfoPanelConfig setToastEnable(boolean enable) {
            this.showToast = enable;
            return this;
        }

        public NaviInfoPanelConfig setSmartLoEnable(boolean enable) {
            this.showSmartLoView = enable;
            return this;
        }

        public NaviInfoPanelConfig setDayNightViewEnable(boolean enable) {
            this.showDayNightView = enable;
            return this;
        }

        public NaviInfoPanelConfig setCongestionReminderEnable(boolean enable) {
            this.congestionReminderEnable = enable;
            return this;
        }

        public boolean isCongestionReminderEnable() {
            return this.congestionReminderEnable;
        }

        public boolean isShowCurrentSpeed() {
            return showCurrentSpeed;
        }

        public boolean isShowBottomPanel() {
            return showBottomPanel;
        }

        public boolean isShowFullView() {
            return showFullView;
        }

        public boolean isShowTrafficBar() {
            return showTrafficBar;
        }

        public boolean isShowLimitAndRoad() {
            return showLimitAndRoad;
        }

        public boolean isShowChangeRoad() {
            return showChangeRoad;
        }

        public boolean isShowTrafficView() {
            return showTrafficView;
        }

        public boolean isShowZoomController() {
            return showZoomController;
        }

        public boolean isShowTtsView() {
            return showTtsView;
        }

        public boolean isShowToast() {
            return showToast;
        }

        public boolean isShowSmartLoView() {
            return showSmartLoView;
        }

        public boolean isShowDayNightView() {
            return showDayNightView;
        }

        public boolean isShowRerouteView() {
            return showRerouteView;
        }
    }

    /**
     * 平行线路状态;
     */
    private ParallelRoadStatus parallelRoadStatus;

    public interface OnNaviInfoListener {
        /**
         * 退出导航按钮监听;
         */
        void onBackClick();
    }

    public interface OnRecommendInfoClickListener {
        /**
         * 推荐路线取消监听;
         */
        void onCancel();

        /**
         * 推荐路线确认监听;
         *
         * @param routeId 推荐路线id
         */
        void onConfirm(String routeId);
    }

    /**
     * 拥堵提醒相关回调
     */
    public interface OnCongestionReminderClickListener {
        /**
         * 点击查看详情;
         *
         * @param explainInfo 路线提醒;
         */
        void onClickDetail(RouteExplainInfo explainInfo);

        /**
         * 关闭拥堵提醒；
         */
        void onClickClose();
    }

}
