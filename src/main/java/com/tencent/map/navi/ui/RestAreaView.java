/*
 * Shows a rest-area card built from a RoadSegmentInfo: bindRestArea fills a title and two
 * number-plus-unit rows, then picks one of three display states. That state decides which inner
 * rows are shown and, through onMeasure, the fixed size the view reports. setRestAreaVisibility is
 * the only method that changes the state after construction. Touches are never intercepted and
 * pass through to the children.
 */
package com.tencent.map.navi.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.map.ama.util.DistanceFormatter;
import com.tencent.map.engine.miscellaneous.RoadSegmentInfo;
import com.tencent.map.navisdk.R;
import com.tencent.map.util.NaviUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RestAreaView extends RelativeLayout {
    /**
     * Pixel sizes shared by all instances; each constructor recomputes them from its own context's
     * density.
     */
    private static int wideWidth;
    private static int wideHeight;
    private static int narrowHeight;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 默认RestArea是隐藏的
     */
    private int visibilityState = RestAreaVisibility.INVISIBLE;
    private final RelativeLayout foundLayout;
    private final RelativeLayout behindLayout;
    private final TextView areaTitle;
    private final TextView foundDistance;
    private final TextView behindDistance;
    private final TextView foundKm;
    private final TextView behindKm;

    public RestAreaView(Context context) {
        this(context, null);
    }

    public RestAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RestAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wideWidth = (int) NaviUtil.dp2px(getContext(), 120.0f);
        wideHeight = (int) NaviUtil.dp2px(getContext(), 116.0f);
        narrowHeight = (int) NaviUtil.dp2px(getContext(), 85.0f);
        // Inflates the card's layout into this view; the findViewById lookups below depend on it
        // having run first.
        inflate(context, R.layout.car_navi_reset_area_layout, this);
        foundLayout = findViewById(R.id.found_layout);
        behindLayout = findViewById(R.id.behind_layout);
        areaTitle = findViewById(R.id.area_found_title);
        foundDistance = findViewById(R.id.txt_found_distance);
        behindDistance = findViewById(R.id.txt_behind_distance);
        foundKm = findViewById(R.id.txt_found_km);
        behindKm = findViewById(R.id.txt_behind_km);
    }

    /**
     * INVISIBLE hides both rows, VISIBLE_WITHOUT_EXTENT shows only the found row, and any other
     * value shows both. Child visibility is applied on every call, but the stored state and
     * invalidate change only when the value differs.
     */
    public void setRestAreaVisibility(@RestAreaVisibility int restAreaVisibility) {
        if (restAreaVisibility == RestAreaVisibility.INVISIBLE) {
            foundLayout.setVisibility(GONE);
            behindLayout.setVisibility(GONE);
        } else {
            foundLayout.setVisibility(VISIBLE);
            behindLayout.setVisibility(
                restAreaVisibility == RestAreaVisibility.VISIBLE_WITHOUT_EXTENT ? GONE : VISIBLE);
        }
        if (visibilityState != restAreaVisibility) {
            visibilityState = restAreaVisibility;
            invalidate();
        }
    }

    /**
     * Returns false and hides the card only for a null segment; otherwise it returns true even
     * when computeVisibility then hides the card.
     */
    public boolean bindRestArea(RoadSegmentInfo roadSegmentInfo) {
        if (roadSegmentInfo == null) {
            setRestAreaVisibility(RestAreaVisibility.INVISIBLE);
            return false;
        }
        String roadName = roadSegmentInfo.getRoadName();
        if (roadName == null) {
            roadName = "";
        } else if (roadName.endsWith("服务区")) {
            roadName = roadName.substring(0, roadName.indexOf("服务区"));
        }
        areaTitle.setText(roadName);

        String[] distance = formatDistance(roadSegmentInfo.getRoadDistance());
        foundDistance.setText(distance[0]);
        foundKm.setText(distance[1]);

        String[] distance1 = formatDistance(roadSegmentInfo.getRoadTime());
        behindDistance.setText(distance1[0]);
        behindKm.setText(distance1[1]);

        int restAreaVisibility = computeVisibility(roadSegmentInfo);
        setRestAreaVisibility(restAreaVisibility);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the measure specs: the state alone fixes the size, and INVISIBLE reports 0x0 so
        // the card takes no space.
        if (visibilityState == RestAreaVisibility.VISIBLE_WITH_EXTENT) {
            setMeasuredDimension(wideWidth, wideHeight);
        } else if (visibilityState == RestAreaVisibility.VISIBLE_WITHOUT_EXTENT) {
            setMeasuredDimension(wideWidth, narrowHeight);
        } else {
            setMeasuredDimension(0, 0);
        }
    }

    /**
     * A missing or empty road name hides the card. Otherwise a non-empty next road name selects
     * the taller two-row state. For example, name "A" with next name "" gives
     * VISIBLE_WITHOUT_EXTENT, measured as wideWidth x narrowHeight.
     */
    private int computeVisibility(RoadSegmentInfo roadSegmentInfo) {
        if (isNameEmpty(roadSegmentInfo)) {
            return RestAreaVisibility.INVISIBLE;
        } else return !isDistanceEmpty(roadSegmentInfo) ?
            RestAreaVisibility.VISIBLE_WITH_EXTENT :
            RestAreaVisibility.VISIBLE_WITHOUT_EXTENT;
    }

    private boolean isNameEmpty(RoadSegmentInfo restRoadSegmentInfo) {
        return restRoadSegmentInfo == null || restRoadSegmentInfo.getRoadName() == null
            || restRoadSegmentInfo.getRoadName().isEmpty();
    }

    private boolean isDistanceEmpty(RoadSegmentInfo restRoadSegmentInfo) {
        return restRoadSegmentInfo == null
            || restRoadSegmentInfo.getNextRoadName() == null
            || restRoadSegmentInfo.getNextRoadName().isEmpty();
    }

    /**
     * Splits the formatter's output into a number and a unit by its trailing unit. If the output
     * ends with neither 米 nor 公里, both elements stay null.
     */
    private String[] formatDistance(int distance) {
        String[] value = new String[2];
        String formatted = DistanceFormatter.formatRoundedDistance(distance);
        if (formatted.endsWith("米")) {
            value[0] = formatted.substring(0, formatted.indexOf("米"));
            value[1] = "米";
        } else if (formatted.endsWith("公里")) {
            value[0] = formatted.substring(0, formatted.indexOf("公里"));
            value[1] = "公里";
        }
        return value;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets every touch reach the child views.
        return false;
    }

    /**
     * SOURCE retention means the annotation only marks ints in source, and the constants are plain
     * ints. Another value would show both rows yet measure to 0x0.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RestAreaVisibility {
        int VISIBLE_WITH_EXTENT = 2;

        int VISIBLE_WITHOUT_EXTENT = 1;

        int INVISIBLE = 3;
    }
}
