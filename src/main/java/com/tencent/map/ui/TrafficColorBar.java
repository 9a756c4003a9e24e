package com.tencent.map.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteTrafficStatus;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.util.NaviUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

/**
 * 竖向路况条：自下（起点）而上（终点）按各路况段长度着色，已走过的部分为灰色，自车位置画一个圆点。
 */
public class TrafficColorBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayList<TrafficItem> trafficItems;
    private int totalDistance;
    private int leftDistance;
    private int carWidth;
    private int borderWidth;

    public TrafficColorBar(Context context) {
        super(context);
    }

    public TrafficColorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCarIcon(int width, int height) {
        carWidth = width;
        invalidate();
    }

    public void setBorderWith(int width) {
        borderWidth = width;
        invalidate();
    }

    public void onUpdateNavigationData(NavigationData data) {
        if (data != null) {
            leftDistance = data.getLeftDistance();
            invalidate();
        }
    }

    public void onUpdateTraffic(RouteTrafficStatus status) {
        if (status != null) {
            totalDistance = status.getTotalDistance();
            leftDistance = status.getLeftDistance();
            trafficItems = status.getTrafficItems();
            invalidate();
        }
    }

    public void onUpdateTraffic(String routeId, int routeIndex, int segmentsCount, ArrayList<LatLng> points,
            ArrayList<TrafficItem> items, boolean tipEnabled) {
        trafficItems = items;
        int total = 0;
        if (items != null) {
            for (TrafficItem item : items) {
                total += item.getDistance();
            }
        }
        totalDistance = total;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getHeight() - 2 * borderWidth;
        if (h <= 0 || totalDistance <= 0) {
            return;
        }
        float left = borderWidth;
        float right = getWidth() - borderWidth;
        float bottom = getHeight() - borderWidth;
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        if (trafficItems != null) {
            for (TrafficItem item : trafficItems) {
                float top = bottom - h * (float) item.getDistance() / totalDistance;
                paint.setColor(NaviUtil.getRouteColorByLevel(null, item.getTraffic(), false, false));
                canvas.drawRect(left, top, right, bottom, paint);
                bottom = top;
            }
        }
        float passed = h * (float) Math.max(0, totalDistance - leftDistance) / totalDistance;
        float carY = getHeight() - borderWidth - passed;
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(left, carY, right, getHeight() - borderWidth, paint);
        paint.setColor(Color.BLUE);
        canvas.drawCircle(getWidth() / 2f, carY, Math.max(carWidth, getWidth()) / 2f, paint);
    }
}
