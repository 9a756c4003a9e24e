/*
 * Keeps one bubble marker per route tag on the map, each showing a route's time, distance and
 * count text. It redraws the bubbles when the config or night mode changes. Markers and the route
 * info they show are kept in two maps keyed by tag. A small cache of per-tag overrides, filled by
 * setBubbleSelected, decides visibility before the global enabled flag does. One shared view is
 * inflated once and rebound for every icon, and the bubble size is measured once and kept in
 * static fields shared by all instances.
 */
package com.tencent.map.navi.overlay2;

import android.content.Context;
import android.os.Build;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.map.navi.car.BackupRouteBubbleConfig;
import com.tencent.map.navi.overlay.followmarker.model.RouteDiff;
import com.tencent.map.navi.overlay.followmarker.util.RouteDiffUtils;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.navisdk.R;
import com.tencent.map.util.ResourceUtils;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.Map;

public class FollowMarkerManager implements BubbleControl {

    public Context mContext;
    private View bubbleView;
    private TencentMap mTencentMap;
    // <tag, Marker>
    private HashMap<String, Marker> markersByTag = new HashMap<>(5);
    // <tag, info>
    private HashMap<String, RouteDiff> infosByTag = new HashMap<>(5);
    /**
     * Night state used to choose text colours; only a change triggers a redraw.
     */
    private boolean nightMode = false;
    /**
     * Global switch; a per-tag entry in visibilityCache takes priority over it.
     */
    private boolean enabled = true;
    /**
     * Per-tag override: "1" shows a bubble even while disabled, and "0" keeps it off. Tags with no
     * entry follow enabled. Beyond 16 entries, the least recently used ones are evicted and fall
     * back to enabled.
     */
    private LruCache<String, String> visibilityCache = new LruCache<>(16);
    private RouteMarkerManager.MarkerClickListener listener;
    private BackupRouteBubbleConfig config;

    FollowMarkerManager(TencentMap tencentMap) {
        this.mTencentMap = tencentMap;
        config = new BackupRouteBubbleConfig();
        // Installed on the whole map. It forwards only clicks on markers whose tag is in
        // markersByTag, and returns false so the click is not marked as consumed.
        this.mTencentMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker != null && listener != null) {
                    String tag = (String) marker.getTag();
                    if (tag != null && markersByTag.containsKey(tag)) {
                        listener.onMarkerClick(marker);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void setMarkerClickListener(RouteMarkerManager.MarkerClickListener markerClickListener) {
        listener = markerClickListener;
    }

    @Override
    public void setBackupRouteBubbleConfig(BackupRouteBubbleConfig config) {
        boolean needRefresh = false;
        // A null or equal config is ignored. A change removes all markers and redraws them from
        // the kept infos.
        if (config != null && !this.config.equals(config)) {
            this.config = config;
            needRefresh = true;
        }
        if (needRefresh) {
            // The infos are copied because removeAllMarkers clears infosByTag; putting them back
            // lets the refresh redraw every bubble in the new style.
            HashMap<String, RouteDiff> infos = new HashMap<>(infosByTag);
            removeAllMarkers();
            infosByTag.putAll(infos);
            refreshFollowMarkers();
        }
    }

    int[] getBubbleSize(RouteDiff info) {
        // Measured once from the first info and reused after that; a zero width or height means no
        // measurement has been taken yet.
        if (cachedWidth != 0 && cachedHeight != 0) return new int[]{cachedWidth, cachedHeight};
        return measureView(buildFollowMarkerView(info, config));
    }

    @Override
    public void setBubbleVisible(boolean enable) {
        // Returns early only when the value is unchanged and no per-tag override is stored.
        // Otherwise it applies the value and wipes all overrides. Disabling removes every marker,
        // while enabling draws nothing until the next showFollowMarker or refresh.
        if (enabled == enable && visibilityCache.size() < 1) {
            return;
        }
        this.enabled = enable;
        if (!enable) {
            hideFollowMarkers();
        }
        visibilityCache.evictAll();
    }

    @Override
    public void setBubbleSelected(boolean isSelected, String tag) {
        // Selecting removes the tag's marker and info and stores "0", so later show calls for that
        // tag return early. Deselecting stores "1", which lets the bubble show even while
        // disabled, but does not redraw anything by itself.
        if (isSelected) {
            visibilityCache.put(tag, "0");
            infosByTag.remove(tag);
            Marker removed = markersByTag.remove(tag);
            if (removed != null) {
                removed.remove();
            }
        } else {
            visibilityCache.put(tag, "1");
        }
    }

    void setNightMode(boolean nightModeEnabled) {
        // The static flag in ResourceUtils is written on every call, even when nightMode is
        // unchanged; only a change redraws.
        ResourceUtils.nightModeEnabled = nightModeEnabled;
        if (nightMode != nightModeEnabled) {
            nightMode = nightModeEnabled;
            refreshFollowMarkers();
        }
    }

    void showFollowMarker(RouteDiff info, String tag) {

        // Example: state "1" skips both checks, "0" returns at once, and no entry returns only
        // when disabled.
        String visibilityState = visibilityCache.get(tag);
        if (!"1".equals(visibilityState)) {
            if ("0".equals(visibilityState)) {
                return;
            }

            if (!enabled) {
                return;
            }
        }

        if (info == null || tag == null) {
            TLog.e("[FMarker]", 1, "showFMarker_info or tag nul!");
            return;
        }

        // A new tag gets a fresh marker. For a known tag, a changed description or anchor rebuilds
        // the marker. If only the coordinates differ, the marker is moved and its icon and anchor
        // are refreshed; otherwise nothing changes.
        if (!markersByTag.containsKey(tag)) {
            markersByTag.put(tag, createFollowMarker(info, tag));
            infosByTag.put(tag, info);
        } else {
            Marker marker = markersByTag.get(tag);
            if (marker == null) {
                TLog.e("[FMarker]", 1, "showFMarker_getTag_null:" + tag);
                return;
            }

            if (info.point == null) {
                TLog.e("[FMarker]", 1, "showFMarker_null == info.point!");
                return;
            }

            RouteDiff oldInfo = infosByTag.get(tag);
            // The text and background are part of the icon bitmap, so a marker with different
            // content is replaced instead of edited.
            if (!RouteDiffUtils.isSameDescription(oldInfo, info) || !RouteDiffUtils.hasSameAnchor(oldInfo, info)) {
                TLog.d("[FMarker]", 1, "!FMarkerHelper.isEqualLocation&!FMarkerHelper.isEqualPosition");
                marker.remove();
                markersByTag.put(tag, createFollowMarker(info, tag));
                infosByTag.put(tag, info);
            } else if (!RouteDiffUtils.hasSameLatLng(oldInfo, info)) {
                // 更新位置
                TLog.d("[FMarker]", 1, "!FMarkerHelper.isEqualLocation!");
                infosByTag.put(tag, info);
                marker.setPosition(info.point.latlng);

                // The icon is rebuilt as well, because the anchor flags pick the background that
                // is drawn into it.
                int[] anchorForDirection = getAnchorForDirection(info.point.anchorFlags);
                if (isValidSize(anchorForDirection)) {
                    marker.setIcon(createBubbleIcon(info));
                    marker.setAnchor(anchorForDirection[0], anchorForDirection[1]);
                }
            }
        }
    }

    private boolean isValidSize(int[] values) {
        return values != null && values.length == 3;
    }

    private void refreshFollowMarkers() {
        // Nothing is redrawn while disabled; infos kept in infosByTag wait for a later refresh.
        if (!enabled) {
            return;
        }
        if (infosByTag.isEmpty()) {
            return;
        }

        // The copy is needed because hideFollowMarkers clears infosByTag, and showFollowMarker
        // adds each entry back as it draws it.
        HashMap<String, RouteDiff> infos = new HashMap<>(infosByTag);
        if (!markersByTag.isEmpty()) {
            hideFollowMarkers();
        }

        for (Map.Entry<String, RouteDiff> routeDiffEntry : infos.entrySet()) {
            RouteDiff routeDiff = routeDiffEntry.getValue();
            String tag = routeDiffEntry.getKey();
            showFollowMarker(routeDiff, tag);
        }
    }

    private Marker createFollowMarker(RouteDiff info, String tag) {
        if (info.point == null) return null;
        // The anchor comes from the direction flags, so one corner of the bubble sits on the route
        // point. A z-index of -110 draws these markers below the traffic bubble at -100.
        int[] anchorForDirection = getAnchorForDirection(info.point.anchorFlags);
        Marker marker = mTencentMap.addMarker(new MarkerOptions(info.point.latlng)
                .icon(createBubbleIcon(info))
                .anchor(anchorForDirection[0], anchorForDirection[1])
                .zIndex(-110.0f)
                .tag(tag)
                .fastLoad(false)
        );
        // Tagged and clickable so the map click handler can find the marker in markersByTag; its
        // info window is turned off.
        marker.setClickable(true);
        marker.setInfoWindowEnable(false);
        return marker;
    }

    /**
     * 返回 {anchorX, anchorY, 背景资源}
     */
    private int[] getAnchorForDirection(int anchorFlags) {
        // Any flag other than 1, 2 or 4 falls back to anchor (0,0) with the right-low background;
        // the drawable id is resolved through ResourceUtils.getNightDrawable.
        switch (anchorFlags) {
            case 1:
                return new int[]{1, 0, ResourceUtils.getNightDrawable(mContext, R.drawable.tnk_left_low)};
            case 2:
                return new int[]{1, 1, ResourceUtils.getNightDrawable(mContext, R.drawable.tnk_left_top)};
            case 4:
                return new int[]{0, 1, ResourceUtils.getNightDrawable(mContext, R.drawable.tnk_right_top)};
            default:
                return new int[]{0, 0, ResourceUtils.getNightDrawable(mContext, R.drawable.tnk_right_low)};
        }
    }

    void hideFollowMarkers() {
        removeAllMarkers();
    }

    private void removeAllMarkers() {
        // Null entries are skipped. Both maps are then cleared, so every tag counts as new on the
        // next show.
        for (Map.Entry<String, Marker> entry : markersByTag.entrySet()) {
            if (entry != null && entry.getValue() != null) {
                entry.getValue().remove();
            }
        }
        markersByTag.clear();
        infosByTag.clear();
    }

    BitmapDescriptor createBubbleIcon(RouteDiff info) {
        return BitmapDescriptorFactory.fromView(buildFollowMarkerView(info, config));
    }

    private View buildFollowMarkerView(RouteDiff info, BackupRouteBubbleConfig config) {
        // One view is inflated once and rebound for every bubble. Each icon is a bitmap taken from
        // the view right away, so reusing the view does not change existing markers.
        if (bubbleView == null) {
            bubbleView = View.inflate(mContext, R.layout.tnk_follow_marker_layout, null);
        }
        View view = bubbleView;
        TextView tvTime = view.findViewById(R.id.tv_time);
        tvTime.setText(info.describeTime());
        TextView tvDistance = view.findViewById(R.id.tv_distance);
        tvDistance.setText(info.describeDistance());
        TextView tvTraffic = view.findViewById(R.id.tv_traffic);
        tvTraffic.setText(info.describeCount());
        ImageView ivTraffic = view.findViewById(R.id.img_traffic_icon);

        int[] anchorForDirection = getAnchorForDirection(info.point.anchorFlags);
        setBackgroundRes(view.findViewById(R.id.follow_marker_layout), anchorForDirection[2]);

        if (config == null) {
            return view;
        }
        int textColor;
        int subTextColor;
        // The night flag picks the colour pair. The distance colour is also used for the count
        // text and to tint the traffic icon.
        if (!nightMode) {
            textColor = config.getTimeColor();
            subTextColor = config.getDistanceColor();
        } else {
            textColor = config.getTimeColorForNight();
            subTextColor = config.getDistanceColorForNight();
        }
        tvTime.setTextColor(textColor);
        tvDistance.setTextColor(subTextColor);
        tvTraffic.setTextColor(subTextColor);
        ivTraffic.setColorFilter(subTextColor);
        return view;
    }

    private void setBackgroundRes(View view, int resId) {
        // setBackground and Context.getDrawable exist from API 21; older versions use the
        // deprecated setBackgroundDrawable and Resources.getDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setBackground(mContext.getDrawable(resId));
        } else {
            view.setBackgroundDrawable(mContext.getResources().getDrawable(resId));
        }

    }

    /**
     * Static, so the first measurement is shared by every instance for the rest of the process.
     */
    private static int cachedWidth;
    private static int cachedHeight;

    public int[] measureView(View view) {
        // UNSPECIFIED specs with size 0 let the view take its natural size from its content.
        view.setDrawingCacheEnabled(true);
        view.measure(
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));

        cachedWidth = view.getMeasuredWidth();
        cachedHeight = view.getMeasuredHeight();
        return new int[]{cachedWidth, cachedHeight};
    }

}
