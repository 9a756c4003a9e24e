/*
 * Builds and updates a car-navigation guidance panel in code. The upper card holds the turn icon,
 * a styled "distance then road" line, the next road name, an exit/entrance tag with a blinking
 * highlight, and a GPS-strength icon. A lower "然后" strip shows the turn after next. Callers push
 * state through the public update methods; each stores what it needs (distance, road name) and
 * then reruns shared helpers that restyle the text, toggle the highlight animation and re-anchor
 * the text beside whichever icon is showing. Showing or hiding the lower strip switches the card's
 * children between a normal and a smaller size set and notifies a registered listener. Several
 * enlarged-intersection, lane and panel-visibility methods have empty bodies.
 */
package com.tencent.map.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.map.navi.ui.car.IntersectionPanelView;
import com.tencent.map.navisdk.R;
import com.tencent.map.util.MapUtil;
import com.tencent.map.util.NaviUtil;
import com.tencent.map.util.StringUtils;
import com.tencent.map.util.ViewIdGenerator;

import java.util.Locale;

/**
 * RelativeLayout root with two children: mLinearLayout, the upper card raised to the front, and
 * mExtraLayout, the lower strip partly drawn beneath it.
 */
public class CarNaviPanel extends RelativeLayout {

    private static final String TAG = "CarNaviPanel";
    /**
     * The formatted distance fills the %s, giving for example "300米后 进入".
     * updateDistanceAndRoadName finds "米后"/"公里后" and "进入" in the result to place its spans, so
     * changing this pattern means changing those indexOf calls too.
     */
    private static final String FORMAT_DISTANCE_ROADNAME = "%s后 进入";
    // ui
    private RelativeLayout mLinearLayout;
    private ImageView mTurnIcon;
    private TextView mTvDistance;
    private TextView mTvRoadName;
    private ImageView mExitHighlight;
    private ImageView mGPSSignalView;

    /**
     * Lower strip for the turn after next; whether it is visible decides between the normal and
     * the small size set.
     */
    private RelativeLayout mExtraLayout;

    private TextView mTvNextNextRoadName;

    private ImageView mNextNextTurnView;

    /**
     * View ids used as RIGHT_OF anchors by updateRoadNameLayout; they are generated once in
     * createNaviPanel.
     */
    private int mTurnIconID, mExitHighlightResID;
    // 标识属性
    private int mDistance;
    /**
     * Last road name passed in. When null or empty it is replaced in the field by "无名路", so later
     * distance-only refreshes reuse that fallback.
     */
    private String mNextRoadName;
    /**
     * Shared by the exit and the entrance text. It is hidden with INVISIBLE, never GONE, because
     * updateRoadNameLayout tests for INVISIBLE specifically.
     */
    private TextView mExitInfoView;
    /**
     * Starts false, so calling setDayNightMode(false) first changes nothing; layoutNaviPanel has
     * already applied the false-mode backgrounds.
     */
    private boolean mIsNightMode;
    /**
     * Created lazily on the first highlight and then reused; it is cancelled, not discarded, when
     * the highlight turns off.
     */
    private ObjectAnimator exitHighlightAnimator = null;

    private IClickPanelListener clickPanelListener = null;
    private IExtraPanelVisibleChangeListener extraPanelVisibleChangeListener = null;

    /**
     * 上下导航栏，距离上下区域的宽度
     */
    private int mPanelMarginTop = 0;
    /**
     * Pixel sizes converted once from dp. updateAllChildSize and updateExitHighlightIfNeed move
     * children between these Normal, Small, Mini, Big and Larger values.
     */
    private final int turnIconHeightNormal;
    private final int turnIconHeightSmall;
    private final int turnIconHeightMini;
    private final int heightNormal, heightSmall;
    private final int roadNameTopNormal, roadNameTopSmall;
    private final int exitInfoBottomNormal, exitInfoBottomSmall;
    private final int roadNameLeftNormal, roadNameLeftBig;
    private final int turnIconLeftNormal, turnIconLeftBig, turnIconLeftLarger;
    private final int exitInfoWidthNormal, exitInfoWidthSmall;

    /**
     * Every final dimension must be assigned before createNaviPanel, which reads them to build the
     * initial layout params. layoutNaviPanel then applies backgrounds for the starting mode.
     */
    public CarNaviPanel(Context context) {
        super(context);
        mPanelMarginTop = (int) NaviUtil.dp2px(context, 10);
        turnIconHeightNormal = (int) NaviUtil.dp2px(context, 80);
        turnIconHeightSmall = (int) NaviUtil.dp2px(context, 70);
        turnIconHeightMini = (int) NaviUtil.dp2px(context, 52);

        heightNormal = (int) NaviUtil.dp2px(context, 106);
        heightSmall = (int) NaviUtil.dp2px(context, 91);

        roadNameTopNormal = (int) NaviUtil.dp2px(context, 9);
        roadNameTopSmall = (int) NaviUtil.dp2px(context, 2);

        exitInfoBottomNormal = (int) NaviUtil.dp2px(context, 13);
        exitInfoBottomSmall = (int) NaviUtil.dp2px(context, 9);

        roadNameLeftNormal = (int) NaviUtil.dp2px(context, 5);
        roadNameLeftBig = (int) NaviUtil.dp2px(context, 15);

        turnIconLeftNormal = (int) NaviUtil.dp2px(context, 10);
        turnIconLeftBig = (int) NaviUtil.dp2px(context, 19);
        // 19dp + 5dp = 24dp. This margin is used while the exit tag shows and the lower strip is
        // hidden.
        turnIconLeftLarger = turnIconLeftBig + (int)NaviUtil.dp2px(context, 5);

        // Exit tag widths are 10dp narrower than the matching turn icon: 80 - 10 = 70dp normal and
        // 70 - 10 = 60dp small.
        exitInfoWidthNormal = turnIconHeightNormal - (int) NaviUtil.dp2px(context, 10);
        exitInfoWidthSmall = turnIconHeightSmall - (int) NaviUtil.dp2px(context, 10);
        createNaviPanel(context);
        layoutNaviPanel();

        //panel 点击监听器
        mLinearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the upper card takes taps; with no listener registered a tap is ignored.
                if (clickPanelListener != null) {
                    clickPanelListener.onClickPanel();
                }
            }
        });
    }

    public void setExtraPanelVisibleChangeListener(IExtraPanelVisibleChangeListener extraPanelVisibleChangeListener) {
        this.extraPanelVisibleChangeListener = extraPanelVisibleChangeListener;
    }

    /**
     * Builds the view tree once. Add order matters because RelativeLayout draws later children on
     * top, so the turn icon is drawn over the highlight image added before it.
     */
    private void createNaviPanel(Context context) {
        // 上半部分panel（图标+距离+路名：直行300米前进）

        mLinearLayout = new RelativeLayout(context);
        mLinearLayout.setGravity(Gravity.NO_GRAVITY);

        mTurnIconID = ViewIdGenerator.generateViewId();
        mTurnIcon = new ImageView(context);
        mTurnIcon.setId(mTurnIconID);

        mTvDistance = new TextView(context);
        int mTvDistanceId = ViewIdGenerator.generateViewId();
        mTvDistance.setId(mTvDistanceId);
        mTvDistance.setMaxLines(1);
        mTvDistance.setTextSize(NaviUtil.dp2px(context, 10));

        mTvRoadName = new TextView(context);
        mTvRoadName.setMaxLines(1);
        mTvRoadName.setIncludeFontPadding(false);
        mTvRoadName.setEllipsize(TextUtils.TruncateAt.END);

        mExitHighlight = new ImageView(context);
        mExitHighlightResID = ViewIdGenerator.generateViewId();
        mExitHighlight.setId(mExitHighlightResID);

        /**
         * view布局（自定义panel）
         */
        // 1.出口高亮图标
        int width = turnIconHeightNormal;
        // The highlight and the turn icon start as squares of the normal icon size, both 10dp from
        // the left, so they overlap.
        int height = width;
        LayoutParams exitHighlightParams = new LayoutParams(width, height);
        exitHighlightParams.addRule(RelativeLayout.CENTER_VERTICAL);
        exitHighlightParams.leftMargin = (int) NaviUtil.dp2px(context, 10);
        mLinearLayout.addView(mExitHighlight, exitHighlightParams);

        // 2.转向图标
        LayoutParams iconParams = new LayoutParams(width, height);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        iconParams.leftMargin = turnIconLeftNormal;
        mLinearLayout.addView(mTurnIcon, iconParams);

        // 3.距离
        LayoutParams distanceParam = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        distanceParam.topMargin = roadNameTopNormal;
        distanceParam.leftMargin = (int) NaviUtil.dp2px(context, 5);
        distanceParam.rightMargin = (int) NaviUtil.dp2px(context, 5);
        // The text column starts right of the turn icon; updateRoadNameLayout may later re-anchor
        // it to the highlight instead.
        distanceParam.addRule(RelativeLayout.RIGHT_OF, mTurnIconID);
        mLinearLayout.addView(mTvDistance, distanceParam);

        // 4.路名
        LayoutParams roadNameParam = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        roadNameParam.leftMargin = (int) NaviUtil.dp2px(context, 5);
        roadNameParam.rightMargin = (int) NaviUtil.dp2px(context, 5);
        roadNameParam.addRule(RelativeLayout.RIGHT_OF, mTurnIconID);
        // Placed BELOW the distance line, which is why the distance view got an id above.
        roadNameParam.addRule(RelativeLayout.BELOW, mTvDistanceId);
        mLinearLayout.addView(mTvRoadName, roadNameParam);

        LayoutParams naviPanelParam = new LayoutParams(
                LayoutParams.MATCH_PARENT, heightNormal);
        // The card's own top margin is read from mPanelMarginTop only here. setPanelRegionMargin
        // later changes this panel's margin in its parent instead.
        naviPanelParam.topMargin = mPanelMarginTop;
        naviPanelParam.leftMargin = (int) NaviUtil.dp2px(context, 10);
        naviPanelParam.rightMargin = (int) NaviUtil.dp2px(context, 10);
        addView(mLinearLayout, naviPanelParam);

        // 出口信息,包括出口【汶泾立交】与入口【普陀区】
        mExitInfoView = new TextView(context);
        Typeface face = Typeface.DEFAULT_BOLD;
        int mExitInfoId = ViewIdGenerator.generateViewId();
        mExitInfoView.setId(mExitInfoId);
        mExitInfoView.setTypeface(face);
        mExitInfoView.setGravity(Gravity.CENTER_HORIZONTAL);
        // INVISIBLE keeps the tag's space in layout; it becomes VISIBLE only through showExit or
        // showEntrance.
        mExitInfoView.setVisibility(View.INVISIBLE);
        mExitInfoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mExitInfoView.setTextColor(getResources().getColor(android.R.color.white));
        mExitInfoView.setSingleLine();
        mExitInfoView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // Width is the icon width minus 10dp, 70dp at normal size; it is pinned to the card's
        // bottom, 15dp from the left.
        LayoutParams exitInfoParam = new LayoutParams(width - (int) NaviUtil.dp2px(context, 10), LayoutParams.WRAP_CONTENT);
        exitInfoParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        exitInfoParam.leftMargin = (int) NaviUtil.dp2px(context, 15);
        exitInfoParam.rightMargin = (int) NaviUtil.dp2px(context, 5);
        exitInfoParam.bottomMargin = exitInfoBottomNormal;
        mLinearLayout.addView(mExitInfoView, exitInfoParam);

        //GPS信号强度
        mGPSSignalView = new ImageView(context);
        int idGPS = ViewIdGenerator.generateViewId();
        mGPSSignalView.setId(idGPS);
        // Shows the strong-signal image until setGPSSignal is called.
        mGPSSignalView.setImageBitmap(MapUtil.loadAssetBitmap(getContext(), "tnk_navi_ic_GPSsignal_strong.png", true));
        width = (int) NaviUtil.dp2px(context, 35);
        height = (int) NaviUtil.dp2px(context, 20);
        LayoutParams gpsSignalParam = new LayoutParams(width, height);
        gpsSignalParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        gpsSignalParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        gpsSignalParam.topMargin = (int) NaviUtil.dp2px(context, 10);
        gpsSignalParam.rightMargin = (int) NaviUtil.dp2px(context, 10);
        mLinearLayout.addView(mGPSSignalView, gpsSignalParam);

        //下下个转向的附加面板
        mExtraLayout = new RelativeLayout(context);
        int heightExtra = (int) NaviUtil.dp2px(context, 78);
        LayoutParams extraParam = new LayoutParams(LayoutParams.MATCH_PARENT, heightExtra);
        // The strip starts 52dp below the card's top and is 78dp tall, so it ends 130dp down,
        // matching getPanelHeightWithTop. With the small card height of 91dp, the card covers 91 -
        // 52 = 39dp of it, which leaves the 39dp bottom row below in view.
        extraParam.topMargin = mPanelMarginTop + (int) NaviUtil.dp2px(context, 52);
        extraParam.leftMargin = (int) NaviUtil.dp2px(context, 10);
        extraParam.rightMargin = (int) NaviUtil.dp2px(context, 10);
        addView(mExtraLayout, extraParam);

        // Horizontal row of "然后", the next-next turn icon and its road name, each centered
        // vertically.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        int heightLinear = (int) NaviUtil.dp2px(context, 39);
        LayoutParams linearParam = new LayoutParams(LayoutParams.MATCH_PARENT, heightLinear);
        linearParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mExtraLayout.addView(linearLayout, linearParam);


        //然后
        TextView textView = new TextView(context);
        textView.setText("然后");
        textView.setId(ViewIdGenerator.generateViewId());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        textView.setTextColor(0x99FFFFFF);

        LinearLayout.LayoutParams textViewParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textViewParam.leftMargin = (int) NaviUtil.dp2px(context, 18);
        textViewParam.gravity = Gravity.CENTER_VERTICAL;
        linearLayout.addView(textView, textViewParam);

        //转向图标
        mNextNextTurnView = new ImageView(context);
        int nextNextTurnViewId = ViewIdGenerator.generateViewId();
        mNextNextTurnView.setId(nextNextTurnViewId);
        int lWidth = (int) NaviUtil.dp2px(context, 20);
        int lHeight = (int) NaviUtil.dp2px(context, 20);
        LinearLayout.LayoutParams nextTurnParam = new LinearLayout.LayoutParams(lWidth, lHeight);
        nextTurnParam.leftMargin = (int) NaviUtil.dp2px(context, 5);
        nextTurnParam.gravity = Gravity.CENTER_VERTICAL;
        linearLayout.addView(mNextNextTurnView, nextTurnParam);

        //路名
        mTvNextNextRoadName = new TextView(context);
        mTvNextNextRoadName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        mTvNextNextRoadName.setTextColor(0xe6ffffff);
        mTvNextNextRoadName.setMaxLines(1);
        mTvNextNextRoadName.setEllipsize(TextUtils.TruncateAt.END);
        mTvNextNextRoadName.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams roadParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        roadParam.leftMargin = (int) NaviUtil.dp2px(context, 20);
        roadParam.gravity = Gravity.CENTER_VERTICAL;
        linearLayout.addView(mTvNextNextRoadName, roadParam);

        // Raised so the card draws over the strip it overlaps. The strip starts GONE until
        // updateNextNextInfo receives both an icon and a name.
        mLinearLayout.bringToFront();
        mExtraLayout.setVisibility(View.GONE);
    }

    /**
     * 设置下一道路距离当前距离，以及下道路的名称
     *
     * @param distance
     * @param roadName
     */
    public void setNextRoadDistanceAndName(int distance, String roadName) {
        // Distance first, then name; each step rebuilds the label text, so the label is built
        // twice per call.
        updateDistanceToNextRoad(distance);
        updateNextRoadName(roadName);
    }

    /**
     * 更新下一道路距离当前距离
     *
     * @param disNextRoad
     */
    public void updateDistanceToNextRoad(int disNextRoad) {
        // Order matters. The text is rebuilt first, then the highlight decision uses the new
        // mDistance, then the text is re-anchored according to the highlight's new visibility.
        mDistance = disNextRoad;
        updateDistanceAndRoadName();
        updateExitHighlightIfNeed();
        updateRoadNameLayout();
    }

    /**
     * 更新导航说明（转向后进入的道路）
     *
     * @param nextRoadName
     */
    public void updateNextRoadName(String nextRoadName) {
        // Only the text changes here; the highlight and the anchors stay as they are.
        mNextRoadName = nextRoadName;
        updateDistanceAndRoadName();
    }

    private void layoutNaviPanel() {
        boolean isNightMode = mIsNightMode;
        // Applies the same three backgrounds that setDayNightMode swaps later, for the current
        // mode.
        mLinearLayout.setBackgroundDrawable(getBackground(getBackgroundColor(isNightMode)));
        mExitInfoView.setBackgroundDrawable(getExitBackgound(isNightMode));
        mExtraLayout.setBackgroundDrawable(getBackground(getExtraBackgroundColor(isNightMode)));
    }

    /**
     * 切换日夜间模式
     *
     * @param isNightMode true：夜间模式 false：白天
     */
    public void setDayNightMode(boolean isNightMode) {
        // Skips all work when the mode is unchanged; each real switch creates new drawables.
        if (mIsNightMode != isNightMode) {
            mIsNightMode = isNightMode;
            mLinearLayout.setBackgroundDrawable(getBackground(getBackgroundColor(isNightMode)));
            mExitInfoView.setBackgroundDrawable(getExitBackgound(isNightMode));
            mExtraLayout.setBackgroundDrawable(getBackground(getExtraBackgroundColor(isNightMode)));
        }
    }

    /**
     * 更新action图标
     *
     * @param bmpTurn
     */
    public void updateTurnIcon(Bitmap bmpTurn) {
        mTurnIcon.setImageBitmap(bmpTurn);
    }

    /**
     * 显示出口信息
     *
     * @param exitName
     */
    public void showExit(String exitName) {
        // Sets the text to "出口" followed by the name, then reruns the highlight and anchor logic
        // now that the tag is visible.
        mExitInfoView.setText("出口" + exitName);
        mExitInfoView.setVisibility(View.VISIBLE);
        updateExitHighlightIfNeed();
        updateRoadNameLayout();
    }

    /**
     * 隐藏出口信息
     */
    public void hideExit() {
        mExitInfoView.setVisibility(View.INVISIBLE);
        updateExitHighlightIfNeed();
        updateRoadNameLayout();
    }

    /**
     * 显示入口信息
     *
     * @param entrance
     */
    public void showEntrance(String entrance) {
        // Reuses the exit tag view with a different prefix. Showing an entrance replaces any exit
        // text, and hideEntrance has the same effect as hideExit.
        mExitInfoView.setText("入口" + entrance);
        mExitInfoView.setVisibility(View.VISIBLE);
        updateExitHighlightIfNeed();
        updateRoadNameLayout();
    }

    /**
     * 隐藏入口信息
     */
    public void hideEntrance() {
        mExitInfoView.setVisibility(View.INVISIBLE);
        updateExitHighlightIfNeed();
        updateRoadNameLayout();
    }

    /**
     * 文字描述：包含转向图标和"然后"
     */
    public void updateNextNextInfo(Bitmap turnIcon, String roadName) {
        // The strip is shown only when turnIcon is non-null and roadName is non-empty.
        boolean isVisible = false;
        if (turnIcon != null && !StringUtils.isEmpty(roadName)) {
            isVisible = true;
        }
        int visibility = isVisible ? View.VISIBLE : View.GONE;

        // The listener call and the size switch run only on a visibility transition, so repeated
        // calls just refresh the content. extraPanelVisibleChangeListener is called without a null
        // check and must be registered before the first transition.
        if (visibility != mExtraLayout.getVisibility()) {
            mExtraLayout.setVisibility(visibility);
            extraPanelVisibleChangeListener.extraPanelVisibleChanged(visibility);
            updateAllChildSize(isVisible);
        }

        // A null name keeps the previous text, but the icon is always replaced, even by null.
        if (roadName != null) {
            mTvNextNextRoadName.setText(roadName);
        }
        mNextNextTurnView.setImageBitmap(turnIcon);
        // Re-setting the two text views' layout params here requests a layout pass, which also
        // applies the params changed in place by updateAllChildSize.
        updateRoadNameLayout();
    }

    /**
     * 更新UI的size大小
     *
     * @param visibleExtra
     */
    private void updateAllChildSize(boolean visibleExtra) {
        // Mutates the existing layout params in place. Normal set: card 106dp, icon 80dp, text 9dp
        // from the top and 5dp beside the icon, exit tag 70dp wide at 15sp. Small set: card 91dp,
        // icon 70dp, text 2dp from the top and 15dp beside the icon, tag 60dp at 13sp. While the
        // exit tag shows, the icon is 52dp in both sets.
        RelativeLayout.LayoutParams tempLinearLP = (LayoutParams) mLinearLayout.getLayoutParams();
        RelativeLayout.LayoutParams exitHighLightParam = (RelativeLayout.LayoutParams) mExitHighlight.getLayoutParams();
        RelativeLayout.LayoutParams markIconParam = (RelativeLayout.LayoutParams) mTurnIcon.getLayoutParams();
        RelativeLayout.LayoutParams distanceParam = (RelativeLayout.LayoutParams) mTvDistance.getLayoutParams();
        RelativeLayout.LayoutParams roadNameParam = (RelativeLayout.LayoutParams) mTvRoadName.getLayoutParams();
        RelativeLayout.LayoutParams exitInfoParam = (RelativeLayout.LayoutParams) mExitInfoView.getLayoutParams();
        // Read before resizing so the icon size matches the exit-tag state, giving the same icon
        // values that updateExitHighlightIfNeed derives.
        boolean isExitShow = mExitInfoView.getVisibility() == View.VISIBLE;

        if (!visibleExtra) {
            //回复到NORMAL尺寸
            tempLinearLP.height = heightNormal;
            exitHighLightParam.width = turnIconHeightNormal;
            exitHighLightParam.height = turnIconHeightNormal;

            distanceParam.topMargin = roadNameTopNormal;
            distanceParam.leftMargin = roadNameLeftNormal;
            roadNameParam.leftMargin = roadNameLeftNormal;

            exitInfoParam.width = exitInfoWidthNormal;
            exitInfoParam.bottomMargin = exitInfoBottomNormal;
            mExitInfoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            if (isExitShow) {
                markIconParam.width = turnIconHeightMini;
                markIconParam.height = turnIconHeightMini;
                markIconParam.leftMargin = turnIconLeftLarger;
            } else {
                markIconParam.width = turnIconHeightNormal;
                markIconParam.height = turnIconHeightNormal;
                markIconParam.leftMargin = turnIconLeftNormal;
            }
        } else {
            //设置为SMALL尺寸
            tempLinearLP.height = heightSmall;
            exitHighLightParam.width = turnIconHeightSmall;
            exitHighLightParam.height = turnIconHeightSmall;

            distanceParam.topMargin = roadNameTopSmall;
            distanceParam.leftMargin = roadNameLeftBig;
            roadNameParam.leftMargin = roadNameLeftBig;

            exitInfoParam.width = exitInfoWidthSmall;
            exitInfoParam.bottomMargin = exitInfoBottomSmall;
            mExitInfoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            if (isExitShow) {
                markIconParam.width = turnIconHeightMini;
                markIconParam.height = turnIconHeightMini;
                markIconParam.leftMargin = turnIconLeftBig;
            } else {
                markIconParam.width = turnIconHeightSmall;
                markIconParam.height = turnIconHeightSmall;
                markIconParam.leftMargin = turnIconLeftNormal;
            }
        }
    }

    /**
     * 根据出口高亮和出口信息调整距离与路名的位置
     */
    public void updateRoadNameLayout() {
        // addRule replaces any earlier RIGHT_OF anchor. If the highlight is visible, the text goes
        // right of the highlight. If the highlight is hidden and the tag is INVISIBLE, the text
        // goes right of the turn icon. If the tag is visible without a highlight, the previous
        // anchor stays.
        if (mExitInfoView == null || mTvRoadName == null || mTvDistance == null) {
            return;
        }
        RelativeLayout.LayoutParams roadNameParam = (RelativeLayout.LayoutParams) mTvDistance.getLayoutParams();
        RelativeLayout.LayoutParams roadNameNextParam = (RelativeLayout.LayoutParams) mTvRoadName.getLayoutParams();

        if (mExitHighlight.getVisibility() == View.VISIBLE) {
            roadNameParam.addRule(RelativeLayout.RIGHT_OF, mExitHighlightResID);
            roadNameNextParam.addRule(RelativeLayout.RIGHT_OF, mExitHighlightResID);
        } else if (mExitInfoView.getVisibility() == View.INVISIBLE) {
            roadNameParam.addRule(RelativeLayout.RIGHT_OF, mTurnIconID);
            roadNameNextParam.addRule(RelativeLayout.RIGHT_OF, mTurnIconID);
        }
        mTvDistance.setLayoutParams(roadNameParam);
        mTvRoadName.setLayoutParams(roadNameNextParam);
    }

    /**
     * 设置GPS信号状态
     *
     * @param isStrong
     */
    public void setGPSSignal(Boolean isStrong) {
        // The Boolean is unboxed, so null throws NullPointerException. The bitmap is reloaded from
        // assets on every call.
        String resImg = isStrong ? "tnk_navi_ic_GPSsignal_strong.png" : "tnk_navi_ic_GPSsignal_weak.png";
        mGPSSignalView.setImageBitmap(MapUtil.loadAssetBitmap(getContext(), resImg, true));
    }

    /**
     * 更新距离和路名显示
     */
    private void updateDistanceAndRoadName() {
        // Example for a formatted "300米": str is "300米后 进入", positionUnit 3, positionUnitEnd 5,
        // positionAfter 6. So "300" gets 38dip bold white, "米后" 21dip bold white, and "进入" 21dip
        // bold in a second color. Any value not ending in "米" is handled as kilometres and spans
        // the three characters "公里后".
        String distanceValue = NaviUtil.formatDistance(mDistance, false);

        String str = String.format(Locale.getDefault(), FORMAT_DISTANCE_ROADNAME, distanceValue);
        int positionNumbers = 0, positionUnit = 2, positionUnitEnd, positionAfter;
        // Exact match, so only a formatted zero takes this branch. The text becomes "现在 进入",
        // positionUnit stays 2 so "现在" takes the 38dip style, the unit span is empty, and "进入"
        // starts at 3.
        if (distanceValue.equals("0米")) {
            str = "现在 进入";
            positionUnitEnd = 2;
        } else if (distanceValue.endsWith("米")) {
            positionUnit = str.indexOf("米后");
            positionUnitEnd = positionUnit + 2;
        } else {
            positionUnit = str.indexOf("公里后");
            positionUnitEnd = positionUnit + 3;
        }
        positionAfter = str.indexOf("进入");
        SpannableString spannableString = new SpannableString(str);
        // The true flag gives the size in dip rather than px.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(38, true);
        spannableString.setSpan(sizeSpan, positionNumbers, positionUnit, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // -1 is 0xFFFFFFFF, opaque white.
        spannableString.setSpan(new ForegroundColorSpan(-1), positionNumbers, positionUnit, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), positionNumbers, positionUnit, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        sizeSpan = new AbsoluteSizeSpan(21, true);//单位和后
        spannableString.setSpan(sizeSpan, positionUnit, positionUnitEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(-1), positionUnit, positionUnitEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), positionUnit, positionUnitEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        sizeSpan = new AbsoluteSizeSpan(21, true);//进入
        spannableString.setSpan(sizeSpan, positionAfter, positionAfter + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(-7829368), positionAfter, positionAfter + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), positionAfter, positionAfter + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvDistance.setText(spannableString);

        if (mNextRoadName == null || mNextRoadName.isEmpty()) {
            // The fallback is written back into the field, not only into the displayed text.
            mNextRoadName = "无名路";
        }
        SpannableString spannableString1 = new SpannableString(mNextRoadName);
        sizeSpan = new AbsoluteSizeSpan(24, true);
        spannableString1.setSpan(sizeSpan, 0, mNextRoadName.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ForegroundColorSpan(-1), 0,
                mNextRoadName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new StyleSpan(Typeface.NORMAL), 0,
                mNextRoadName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvRoadName.setText(spannableString1);

    }

    /**
     * 出口高亮：显示出口信息且距离小于1000米时闪烁高亮，否则恢复
     */
    private void updateExitHighlightIfNeed() {
        // Three cases. If the tag is visible and mDistance is under 1000, the blinking highlight
        // shows and the tag loses its background. If the tag is visible at 1000 or more, the
        // background returns and the highlight hides. If the tag is hidden, the highlight hides
        // and the icon regains full size: 80dp, or 70dp with the strip. In both tag-visible cases
        // the icon is 52dp, with a 19dp margin with the strip or 24dp without.
        boolean isExtraShow = mExtraLayout.getVisibility() == View.VISIBLE;
        if (mExitInfoView.getVisibility() == View.VISIBLE) {
            if (mDistance < 1000) {
                mExitInfoView.setBackground(null);
                mExitHighlight.setVisibility(View.VISIBLE);
                mExitHighlight.setImageResource(R.drawable.navi_exit_highlight);
                if (exitHighlightAnimator == null) {
                    // Alpha runs from 1 to 0 over 1000ms, repeating forever in REVERSE mode, so
                    // one fade out and back takes 2s.
                    exitHighlightAnimator = ObjectAnimator.ofFloat(mExitHighlight, "alpha", 1f, 0f).setDuration(1000);
                    exitHighlightAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    exitHighlightAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                }
                // The isStarted guard keeps frequent distance updates from restarting the blink.
                if (!exitHighlightAnimator.isStarted()) {
                    exitHighlightAnimator.start();
                }
                RelativeLayout.LayoutParams tempParam = (LayoutParams) mTurnIcon.getLayoutParams();
                tempParam.width = turnIconHeightMini;
                tempParam.height = turnIconHeightMini;
                tempParam.leftMargin = isExtraShow ? turnIconLeftBig : turnIconLeftLarger;
            } else {
                mExitInfoView.setBackgroundDrawable(getExitBackgound(mIsNightMode));
                mExitHighlight.setVisibility(View.INVISIBLE);
                // Cancel leaves alpha where it stopped, but the view is hidden, and the next start
                // plays again from alpha 1.
                if (exitHighlightAnimator != null && exitHighlightAnimator.isRunning()) {
                    exitHighlightAnimator.cancel();
                }
                mExitHighlight.setImageDrawable(null);
                RelativeLayout.LayoutParams tempParam = (LayoutParams) mTurnIcon.getLayoutParams();
                tempParam.width = turnIconHeightMini;
                tempParam.height = turnIconHeightMini;
                tempParam.leftMargin = isExtraShow ? turnIconLeftBig : turnIconLeftLarger;
            }
        } else {
            mExitHighlight.setVisibility(View.INVISIBLE);
            if (exitHighlightAnimator != null && exitHighlightAnimator.isRunning()) {
                exitHighlightAnimator.cancel();
            }
            mExitHighlight.setImageDrawable(null);
            RelativeLayout.LayoutParams tempParam = (LayoutParams) mTurnIcon.getLayoutParams();
            tempParam.height = isExtraShow ? turnIconHeightSmall : turnIconHeightNormal;
            tempParam.width = isExtraShow ? turnIconHeightSmall : turnIconHeightNormal;
            tempParam.leftMargin = turnIconLeftNormal;
        }
    }

    /**
     * Builds a new 2dp-corner rectangle in one fixed color on every call.
     */
    private GradientDrawable getExitBackgound(boolean isNight) {
        //背景色
        int bgColor = Color.parseColor("#00AB72");

        float radius = NaviUtil.dp2px(getContext(), 2);

        GradientDrawable drawable = new GradientDrawable();

        drawable.setShape(GradientDrawable.RECTANGLE);

        drawable.setCornerRadius(radius);

        drawable.setColor(bgColor);

        return drawable;
    }


    /**
     * A new drawable with 20dp corners is built per call, so the card and the strip each get their
     * own instance.
     */
    private GradientDrawable getBackground(int bgColor) {
        float radius = NaviUtil.dp2px(getContext(), 20);

        GradientDrawable drawable = new GradientDrawable();

        drawable.setShape(GradientDrawable.RECTANGLE);

        drawable.setCornerRadius(radius);

        drawable.setColor(bgColor);

        return drawable;
    }

    private int getBackgroundColor(boolean isNight) {
        return isNight ? Color.parseColor("#1B1F26") : Color.parseColor("#121D33");
    }

    private int getExtraBackgroundColor(boolean isNight) {
        return isNight ? Color.parseColor("#363B47") : Color.parseColor("#363B47");
    }

    /**
     * Empty body; calls have no effect.
     */
    public void updateEnlargedInfo(boolean enable, String imagePath, int leftMargin, int rightMargin) {
    }

    /**
     * Returns the height in px plus the top margin: 106dp for the card alone, or 130dp (52dp
     * offset + 78dp strip) when the strip shows, each plus mPanelMarginTop. Returns 0 whenever
     * this panel is not VISIBLE, INVISIBLE included.
     */
    public int getPanelHeightWithTop() {
        if (getVisibility() == View.VISIBLE) {
            RelativeLayout extraLayout = mExtraLayout;
            if (extraLayout != null && extraLayout.getVisibility() == View.VISIBLE) {
                return (int) NaviUtil.dp2px(getContext(), 130) + mPanelMarginTop;
            } else {
                return (int) NaviUtil.dp2px(getContext(), 106) + mPanelMarginTop;
            }
        } else {
            return 0;
        }
    }

    /**
     * 设置上下panel距离屏幕的间隔
     *
     * @param rect 长度为3的边距数组，rect[1]为上边距
     */
    public void setPanelRegionMargin(int... rect) {
        // Requires exactly three values, otherwise nothing changes; only rect[1] is used.
        if (rect == null || rect.length != 3) {
            return;
        }
        mPanelMarginTop = rect[1];

        // The cast requires FrameLayout.LayoutParams. With no params yet, only mPanelMarginTop
        // changes, which getPanelHeightWithTop then reads.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        if (params != null) {
            params.topMargin = mPanelMarginTop;
            setLayoutParams(params);
        }
    }

    /**
     * 释放操作
     */
    public void destory() {
        // Only stops the blink animation; views and listeners stay attached.
        if (exitHighlightAnimator != null && exitHighlightAnimator.isRunning()) {
            exitHighlightAnimator.cancel();
        }
    }

    public void setOnClickPanelListener(IClickPanelListener listener) {
        // Replaces any previous listener; passing null makes taps do nothing.
        clickPanelListener = listener;
    }


    /**
     * Empty body; the listener is not stored, so the remove counterpart has nothing to remove.
     */
    public void addOnClickEnlargedListener(IntersectionPanelView.OnEnlargedClickListener listener) {
    }

    public void removeClickEnlargedListener(IntersectionPanelView.OnEnlargedClickListener listener) {
    }

    public void updateEnlargedIntersection(Bitmap bitmap, boolean isRed) {
    }

    public void onHideEnlargedIntersection() {
    }

    public void setEnlargedIntersectionAspectRatio(float aspectRatio) {
    }

    public void enlargedIntersectionEnabled(boolean enable) {
    }

    public void enlargedIntersectionProgressEnabled(boolean enable) {
    }

    public void setPanelVisible(int visibility, boolean visible) {
    }

    public boolean getPanelVisible(int visibilityEnlargedIntersection) {
        // Returns true for every argument.
        return true;
    }

    public void navigationPanelEnabled(boolean enable) {
    }

    public void guidedLaneEnabled(boolean enable) {
    }

    public void updateGuidedLine(Bitmap bitmap) {
    }

    /**
     * Called when the upper card is tapped.
     */
    public interface IClickPanelListener {
        void onClickPanel();
    }

    /**
     * Receives View.VISIBLE or View.GONE, and only when the strip's visibility actually changes.
     */
    public interface IExtraPanelVisibleChangeListener {
        void extraPanelVisibleChanged(int visibility);
    }
}
