/*
 * Draws at most one traffic bubble marker on the map and keeps it in step with navigation events.
 * The two child listeners returned by getChildren forward the display switch and the show, hide,
 * toggle and enlarged-intersection events into private handlers. Three flags gate
 * showTrafficBubble: the feature must be enabled, no enlarged intersection may be visible, and the
 * bubble must not be suppressed. Turning any gate against the bubble removes it at once. The shown
 * bubble reuses one inflated view and one marker and updates both in place, while lastInfo lets
 * repeated events with the same text and position be skipped.
 */
package com.tencent.map.navi.overlay.bubble;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.map.navi.overlay.MapDisplayListener;
import com.tencent.map.navi.overlay.NaviComponent;
import com.tencent.map.navi.overlay.NaviListener;
import com.tencent.map.navisdk.R;
import com.tencent.map.util.NaviUtil;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;

/**
 * 负责在地图上显示交通气泡UI
 */
public class TrafficBubbleController extends NaviComponent {

    /**
     * Application context taken from the passed context; used only to inflate the bubble layout.
     */
    private final Context mContext;
    private final MapView mapView;
    /**
     * Inflated bubble view, reused across updates and dropped together with the marker.
     */
    private View bubbleView;
    /**
     * Info last drawn; new info is compared against it to skip redundant redraws, and it is reset
     * when the bubble is removed.
     */
    private TrafficBubbleInfo lastInfo;
    private ArrayList<NaviComponent> children;
    private Marker bubbleMarker;

    /**
     * Starts off, so no bubble appears until the display listener enables it.
     */
    private boolean trafficBubbleEnabled = false;
    private boolean enlargedIntersectionVisible = false;
    private boolean bubbleSuppressed = false;

    public TrafficBubbleController(MapView mapView, Context context) {
        this.mapView = mapView;
        mContext = context.getApplicationContext();
    }

    @Override
    public ArrayList<NaviComponent> getChildren() {
        // Created lazily once, so every call returns the same two listener instances.
        if (children == null) {
            children = new ArrayList<>(2);
            children.add(new BubbleNaviListener());
            children.add(new BubbleDisplayListener());
        }
        return children;
    }

    /**
     * 交通气泡设置开关
     * @param isVisible 是否展示
     */
    private void setTrafficBubbleEnabled(boolean isVisible) {
        // Only a real change has an effect. Disabling also removes a visible bubble, while
        // enabling draws nothing until the next bubble event.
        if (trafficBubbleEnabled != isVisible) {
            trafficBubbleEnabled = isVisible;
            if (!isVisible) {
                removeBubble();
            }
        }
    }

    /**
     * 路口大图设置开关
     * @param isAllViewReady 是否显示路口大图
     */
    private void setEnlargedIntersectionVisible(boolean isAllViewReady) {
        enlargedIntersectionVisible = isAllViewReady;
        // Showing the enlarged intersection removes the bubble; hiding it only clears the gate, so
        // the bubble comes back on the next show event.
        if (isAllViewReady) {
            removeBubble();
        }
    }

    /**
     * 交通气泡设置开关
     * @param shouldHide 是否隐藏气泡
     */
    private void setBubbleSuppressed(boolean shouldHide) {
        // Suppressing removes the bubble at once; lifting suppression draws nothing until the next
        // bubble event.
        bubbleSuppressed = shouldHide;
        if (shouldHide) {
            removeBubble();
        }
    }

    /**
     * 展示一个交通气泡
     * @param info 气泡信息
     */
    private void showTrafficBubble(TrafficBubbleInfo info) {
        if (!trafficBubbleEnabled || enlargedIntersectionVisible || bubbleSuppressed) {
            return;
        }
        // Info without a position cannot be placed as a marker, so it is ignored.
        if (info == null || info.position == null) {
            return;
        }
        // A repeated event with the same formatted length, minutes and exact coordinates is
        // dropped, which avoids rebuilding the icon bitmap.
        if (isSameInfo(info, lastInfo)) {
            return;
        }

        // Recorded before drawing so that the next identical event is skipped.
        lastInfo = info;
        updateBubble(info);
    }

    private void removeBubble() {
        // Clearing lastInfo as well lets the same info be shown again after a removal.
        if (bubbleMarker != null) {
            bubbleMarker.remove();
            bubbleMarker = null;
            bubbleView = null;
            lastInfo = null;
        }

    }

    private void updateBubble(TrafficBubbleInfo info) {
        // The first bubble inflates the layout and later ones rebind the same view. The marker
        // icon is rebuilt from the view every time because the marker holds a bitmap snapshot, not
        // the view itself.
        if (bubbleView == null) {
            bubbleView = createBubbleView(mContext, info);
        } else {
            bindBubbleView(bubbleView, info);
        }

        if (bubbleMarker == null) {
            bubbleMarker = addBubbleMarker(info.position, BitmapDescriptorFactory.fromView(bubbleView));
        } else {
            bubbleMarker.setPosition(info.position);
            bubbleMarker.setIcon(BitmapDescriptorFactory.fromView(bubbleView));
        }
    }

    public View createBubbleView(Context context, TrafficBubbleInfo info) {
        View view = View.inflate(context, R.layout.car_traffic_bubble_layout, null);
        bindBubbleView(view, info);
        return view;
    }

    public void bindBubbleView(View view, TrafficBubbleInfo info) {
        TextView tv_length = view.findViewById(R.id.tv_bubble_length);
        tv_length.setText(getLengthText(info));

        TextView tv_time = view.findViewById(R.id.tv_bubble_time);
        tv_time.setText(getTimeText(info));

        // Types 27 to 30 show the extra text row and use the second background, and only 27 also
        // shows the icon. Any other type hides the text row and uses the default background.
        int trafficStatus = info.extraType;
        if (27 == trafficStatus
                || 28 == trafficStatus
                || 29 == trafficStatus
                || 30 == trafficStatus) {
            View tv_text = view.findViewById(R.id.li_bubble_text);
            tv_text.setVisibility(View.VISIBLE);
            TextView tvBubbleText = view.findViewById(R.id.tv_bubble_text);
            tvBubbleText.setText(info.lightText);
            View li_bubble = view.findViewById(R.id.li_bubble_layout);
            li_bubble.setBackgroundResource(R.drawable.car_congestion_bubble_layer_list2);

            View img_icon = view.findViewById(R.id.img_bubble_icon);
            img_icon.setVisibility(27 == trafficStatus
                    ? View.VISIBLE : View.GONE);
        } else {
            View li_text = view.findViewById(R.id.li_bubble_text);
            li_text.setVisibility(View.GONE);
            View li_bubble = view.findViewById(R.id.li_bubble_layout);
            li_bubble.setBackgroundResource(R.drawable.car_congestion_bubble_layer_list);
        }
    }

    private String getLengthText(TrafficBubbleInfo info) {
        // isSameInfo uses the same formatting call, so lengths that format to the same text count
        // as equal even when their raw values differ.
        return NaviUtil.formatDistance(info.length, false);
    }

    private String getTimeText(TrafficBubbleInfo info) {
        // Appends the Chinese word for minutes; for example, 5 becomes "5分钟".
        return info.trafficTime + "分钟";
    }

    private Marker addBubbleMarker(LatLng p, BitmapDescriptor icon) {
        // Anchor (1,1) puts the bubble's bottom-right corner on the position, so the bubble sits
        // up and to the left of it. The z-index of -100 draws it below markers with a higher
        // z-index.
        return mapView.getMap().addMarker(new MarkerOptions(p)
                .icon(icon)
                .anchor(1.0f, 1.0f)
                .zIndex(-100.0f));
    }

    /**
     * Two infos match when their formatted distance plus minutes strings are equal and their
     * coordinates are exactly equal; a null on either side counts as different.
     */
    private boolean isSameInfo(TrafficBubbleInfo last, TrafficBubbleInfo current) {
        if (last != null && current != null) {
            String lastInfoString = NaviUtil.formatDistance(last.length, false) + last.trafficTime;
            String curInfoString = NaviUtil.formatDistance(current.length, false) + current.trafficTime;
            if (lastInfoString.equals(curInfoString)) {
                return isSameLocation(last.position, current.position);
            }
            return false;
        }
        return false;
    }

    private boolean isSameLocation(LatLng last, LatLng current) {
        // Exact double comparison, so even a tiny coordinate shift counts as a new location.
        return last != null && current != null && last.getLatitude() == current.getLatitude()
                && last.getLongitude() == current.getLongitude();
    }

    /**
     * Forwards only the traffic bubble switch; the other display hooks keep their empty defaults.
     */
    class BubbleDisplayListener extends MapDisplayListener {
        @Override
        public void setTrafficBubbleEnabled(boolean visible) {
            TrafficBubbleController.this.setTrafficBubbleEnabled(visible);
        }
    }

    /**
     * The Boolean argument of the intersection events is ignored; which event arrives decides
     * whether the gate is set or cleared.
     */
    class BubbleNaviListener extends NaviListener {
        @Override
        public void onShowTrafficBubble(TrafficBubbleInfo info) {
            showTrafficBubble(info);
        }

        @Override
        public void onTrafficBubbleHide() {
            removeBubble();
        }

        @Override
        public void onTrafficBubbleToggled(boolean shouldHide) {
            setBubbleSuppressed(shouldHide);
        }

        @Override
        public void onEnlargedIntersectionShow(Boolean isAllViewReady) {
            setEnlargedIntersectionVisible(true);
        }

        @Override
        public void onEnlargedIntersectionHide(Boolean isAllViewReady) {
            setEnlargedIntersectionVisible(false);
        }
    }
}
