/*
 * Static helpers for a car-navigation SDK. They copy internal route, traffic-event and
 * attached-location records into public data objects. They build waypoint search parameters and
 * per-waypoint remaining distance and time. They look up route fill, stroke and erase colours by
 * traffic level. They also format distances and durations, convert dp/sp to pixels, and reshape
 * bitmaps. The only shared state is a set of static display fields: initDisplayScale fills them
 * from a Context and the screen-size getters overwrite them. Every other method works only on its
 * arguments.
 */
package com.tencent.map.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.tencent.map.ama.data.poi.Poi;
import com.tencent.map.ama.data.route.NaviRoute;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.RoutePassPlace;
import com.tencent.map.ama.data.route.RouteTrafficEvent;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.routing.RouteMath;
import com.tencent.map.navi.car.CarRouteColorConfig;
import com.tencent.map.navi.car.CarRouteColorPalette;
import com.tencent.map.navi.car.CarRouteConfig;
import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.RouteTrafficStatus;
import com.tencent.map.navi.data.TNKNaviToWayPointInfo;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.search.car.CarRouteSearchWaypointsParam;
import com.tencent.map.traffic.TrafficSegmentCalculator;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class NaviUtil {
   /**
    * Starts at 1.0, which initDisplayScale treats as "not yet computed". It is replaced at most
    * once by 320 divided by the screen density.
    */
   public static float scaleX = 1.0F;
   public static float scaleY = 1.0F;
   /**
    * Written by getScreenWidth and getScreenHeight each time they are called; nothing shown reads
    * these two fields back.
    */
   private static int screenWidth = 0;
   private static int screenHeight = 0;
   /**
    * Holds 480 until initDisplayScale stores the real density from the display metrics.
    */
   public static int screenDensityDpi = 480;

   /**
    * Copies each NaviRoute field by field into a new RouteData, keeping list order. Most values
    * come from NaviRoute getters; limit, close, fork point, traffic light, cross and
    * recommend-type values come straight from the wrapped route. An empty list yields an empty
    * result. There is no null check, so the argument must not be null.
    */
   public static ArrayList<RouteData> toRouteDataList(ArrayList<NaviRoute> naviRoutes) {
      ArrayList result = new ArrayList();
      Iterator iterator = naviRoutes.iterator();

      while(iterator.hasNext()) {
         NaviRoute naviRoute = (NaviRoute)iterator.next();
         RouteData routeData = new RouteData();
         routeData.setRoutePoints(naviRoute.getRoutePoints());
         routeData.setDistanceInfo(naviRoute.getDistanceInfo());
         routeData.setDistance(naviRoute.getDistance());
         routeData.setRecommendMsg(naviRoute.getRouteRecommendMsg());
         routeData.setTime(naviRoute.getTime());
         routeData.setTrafficIndexList(naviRoute.getRouteTrafficIndex());
         routeData.setLimitInfo(naviRoute.route.limitInfo);
         routeData.setCloseInfo(naviRoute.route.closeInfo);
         routeData.setRouteId(naviRoute.getRouteId());
         routeData.setTrafficLightNumber(naviRoute.getTrafficLightNumber());
         routeData.setFee(naviRoute.getFee());
         routeData.setToWayPointInfos(naviRoute.getPassInfos());
         routeData.setSegments(naviRoute.getSegments());
         routeData.setMilestones(naviRoute.getMilestones());
         routeData.setRouteStartPoint(naviRoute.getRouteStartPoint());
         routeData.setRouteDestPoint(naviRoute.getRouteDestPoint());
         routeData.setTrafficItems(naviRoute.getTrafficItems());
         routeData.setRouteExplains(naviRoute.getRouteExplains());
         routeData.setForkPoints(naviRoute.route.forkPoints);
         routeData.setTrafficLights(naviRoute.route.trafficLights);
         routeData.setCrossNumber(naviRoute.route.cross);
         routeData.setRecommendType(naviRoute.route.recommendType);
         result.add(routeData);
      }

      return result;
   }

   /**
    * Wraps every Route in a NaviRoute, then copies it the same way toRouteDataList does. Unlike
    * that method, a null or empty input returns null rather than an empty list.
    */
   public static ArrayList<RouteData> convertRoutes(ArrayList<Route> routes) {
      if (routes != null && !routes.isEmpty()) {
         ArrayList naviRoutes = new ArrayList();
         Iterator routeIterator = routes.iterator();

         while(routeIterator.hasNext()) {
            Route route = (Route)routeIterator.next();
            naviRoutes.add(new NaviRoute(route));
         }

         ArrayList result = new ArrayList();
         Iterator naviRouteIterator = naviRoutes.iterator();

         while(naviRouteIterator.hasNext()) {
            NaviRoute naviRoute = (NaviRoute)naviRouteIterator.next();
            RouteData routeData = new RouteData();
            routeData.setRoutePoints(naviRoute.getRoutePoints());
            routeData.setDistanceInfo(naviRoute.getDistanceInfo());
            routeData.setDistance(naviRoute.getDistance());
            routeData.setRecommendMsg(naviRoute.getRouteRecommendMsg());
            routeData.setTime(naviRoute.getTime());
            routeData.setTrafficIndexList(naviRoute.getRouteTrafficIndex());
            routeData.setLimitInfo(naviRoute.route.limitInfo);
            routeData.setCloseInfo(naviRoute.route.closeInfo);
            routeData.setRouteId(naviRoute.getRouteId());
            routeData.setTrafficLightNumber(naviRoute.getTrafficLightNumber());
            routeData.setFee(naviRoute.getFee());
            routeData.setToWayPointInfos(naviRoute.getPassInfos());
            routeData.setSegments(naviRoute.getSegments());
            routeData.setMilestones(naviRoute.getMilestones());
            routeData.setRouteStartPoint(naviRoute.getRouteStartPoint());
            routeData.setRouteDestPoint(naviRoute.getRouteDestPoint());
            routeData.setTrafficItems(naviRoute.getTrafficItems());
            routeData.setRouteExplains(naviRoute.getRouteExplains());
            routeData.setTrafficLights(naviRoute.route.trafficLights);
            routeData.setForkPoints(naviRoute.route.forkPoints);
            routeData.setCrossNumber(naviRoute.route.cross);
            routeData.setRecommendType(naviRoute.route.recommendType);
            result.add(routeData);
         }

         return result;
      } else {
         return null;
      }
   }

   /**
    * Collects route ids in input order. For null or empty input it returns an empty list, never
    * null.
    */
   public static ArrayList<String> getRouteIds(ArrayList<Route> routes) {
      ArrayList routeIds = new ArrayList();
      if (routes == null || routes.isEmpty()) {
         return routeIds;
      }

      Iterator iterator = routes.iterator();

      while(iterator.hasNext()) {
         Route route = (Route)iterator.next();
         routeIds.add(route.getRouteId());
      }

      return routeIds;
   }

   /**
    * Builds one TNKNaviToWayPointInfo per pass place and replaces route.toWayPointInfos with the
    * new list. With null or empty passPlaces the route is left untouched. Distance is measured
    * along route.points up to the pass place's point index. Time is the traffic time from the
    * first point, rounded up to minutes.
    */
   public static void setWayPointInfos(Route route, List<RoutePassPlace> passPlaces) {
      if (passPlaces != null && passPlaces.size() > 0) {
         int pointCount = 0;
         if (route.points != null) {
            pointCount = route.points.size();
         }

         ArrayList wayPointInfos = new ArrayList();
         Iterator iterator = passPlaces.iterator();

         while(iterator.hasNext()) {
            RoutePassPlace passPlace = (RoutePassPlace)iterator.next();
            TNKNaviToWayPointInfo info = new TNKNaviToWayPointInfo();
            LatLng startPoint = null;
            // Recomputed each pass but always the same value: the route's first point, or null
            // when the route has no points.
            if (route.points != null && !route.points.isEmpty()) {
               startPoint = (LatLng)route.points.get(0);
            }

            int remainDistance = RouteMath.distanceAlongRoute(route.points, null, passPlace.pointIndex);
            int remainTime = (int)RouteMath.trafficTime(route.trafficItemsList, route.points, 0, startPoint, passPlace.pointIndex);
            remainTime = RouteMath.toMinutesCeil(remainTime);
            // Under one kilometre the time is capped by an estimate from the distance, but at least one minute
            if (remainDistance < 1000) {
               // Assumes roughly 20 minutes per kilometre. For example, 450 m gives ceil(9000 /
               // 1000) = 9 minutes. A traffic time of 12 minutes then becomes min(12, 9) = 9. A
               // traffic time of 0 becomes max(0, 1) = 1.
               int estimatedTime = (int)Math.ceil((double)(remainDistance * 20) * 1.0 / 1000.0);
               remainTime = Math.max(Math.min(remainTime, estimatedTime), 1);
            }

            info.setRemainDistance(remainDistance);
            info.setRemainTime(remainTime);
            LatLng point = MapUtil.toLatLng(passPlace.point);
            if (point != null) {
               info.lat = point.getLatitude();
               info.lng = point.getLongitude();
            }

            LatLng originalPoint = MapUtil.toLatLng(passPlace.originalPoint);
            if (originalPoint != null) {
               info.originalLat = originalPoint.getLatitude();
               info.originalLng = originalPoint.getLongitude();
            }

            // Keep the index within the route's points
            if (passPlace.pointIndex > pointCount - 1) {
               passPlace.pointIndex = pointCount - 1;
            }

            // The clamp above writes back into the caller's RoutePassPlace. It runs after distance
            // and time were computed, so those used the index as received. When the route has no
            // points, pointCount is 0 and the stored index becomes -1.
            info.setPointIndex(passPlace.pointIndex);
            wayPointInfos.add(info);
         }

         route.toWayPointInfos = wayPointInfos;
      }
   }

   /**
    * Copies a Route directly, without a NaviRoute wrapper. It returns null for a null route. It
    * also returns null, after logging both ends, when either the from or to POI is missing, even
    * though all other fields were already copied.
    */
   public static RouteData toRouteData(Route route) {
      if (route == null) {
         return null;
      } else {
         RouteData routeData = new RouteData();
         routeData.setRoutePoints(route.points);
         routeData.setDistanceInfo(route.distanceInfo);
         routeData.setDistance(route.distance);
         routeData.setRecommendMsg(route.recommendMsg);
         routeData.setTime(route.time);
         routeData.setTrafficIndexList(route.trafficIndexList);
         routeData.setLimitInfo(route.limitInfo);
         routeData.setCloseInfo(route.closeInfo);
         routeData.setRouteId(route.getRouteId());
         routeData.setTrafficLightNumber(route.trafficLightNumber);
         routeData.setFee(route.fee);
         routeData.setToWayPointInfos(route.toWayPointInfos);
         routeData.setSegments(route.segments);
         routeData.setMilestones(route.milestones);
         routeData.setTrafficItems(route.trafficItemsList);
         routeData.setTrafficLights(route.trafficLights);
         routeData.setCrossNumber(route.cross);
         routeData.setRecommendType(route.recommendType);
         if (route.routeExplains != null) {
            // The explain list is copied into a new ArrayList, so later changes to the route's
            // list do not show in this RouteData. The other list fields are passed as they are.
            routeData.setRouteExplains(new ArrayList(route.routeExplains));
         }

         routeData.setForkPoints(route.forkPoints);
         if (route.from != null && route.to != null) {
            LatLng fromPoint = MapUtil.toLatLng(route.from.point);
            // Start and destination are set only when the POI's point converts to a LatLng.
            // Otherwise they stay unset while the RouteData is still returned.
            if (fromPoint != null) {
               routeData.setRouteStartPoint(new NaviPoi(fromPoint.latitude, fromPoint.longitude, route.from.uid));
            }

            LatLng toPoint = MapUtil.toLatLng(route.to.point);
            if (toPoint != null) {
               routeData.setRouteDestPoint(new NaviPoi(toPoint.latitude, toPoint.longitude, route.to.uid));
            }

            return routeData;
         } else {
            TLog.i("NaviUtil", 1, "route f&t:" + route.from + "," + route.to);
            return null;
         }
      }
   }

   /**
    * Turns each NaviPoi into a Poi holding its geo point, POI id and search type, then wraps it in
    * a waypoint parameter. Null or empty input returns null. Null entries are skipped, so a list
    * made only of nulls yields an empty, non-null list.
    */
   public static ArrayList<CarRouteSearchWaypointsParam> toWaypointParams(ArrayList<NaviPoi> naviPois) {
      if (naviPois != null) {
         int size = naviPois.size();
         if (size > 0) {
            ArrayList params = new ArrayList();

            for(int index = 0; index < size; ++index) {
               NaviPoi naviPoi = (NaviPoi)naviPois.get(index);
               if (naviPoi != null) {
                  Poi poi = new Poi();
                  poi.point = MapUtil.toGeoPoint(naviPoi);
                  poi.uid = naviPoi.getPoiId();
                  poi.locationType = naviPoi.getSearchNaviPoiType();
                  params.add(new CarRouteSearchWaypointsParam(poi));
               }
            }

            return params;
         }
      }

      return null;
   }

   /**
    * Fills the colour and index lists as out-parameters of the segment calculator.
    * updateTrafficItems is preferred when it has any items; otherwise route.trafficIndexList is
    * used. The route's own points are attached so the indexes can be matched to them.
    */
   public static RouteTrafficStatus getRouteTrafficStatus(Route route) {
      if (route == null) {
         return null;
      } else {
         ArrayList colors = new ArrayList();
         ArrayList indexes = new ArrayList();
         ArrayList<TrafficItem> updateTrafficItems = route.updateTrafficItems;
         if (updateTrafficItems != null && updateTrafficItems.size() != 0) {
            TrafficSegmentCalculator.collectTrafficSegmentsByItems(route.points, updateTrafficItems, colors, indexes);
         } else {
            TrafficSegmentCalculator.collectTrafficSegments(route.points, route.trafficIndexList, colors, indexes);
         }

         RouteTrafficStatus status = new RouteTrafficStatus();
         status.setRouteId(route.getRouteId());
         status.setPolylineColors(colors);
         status.setPolylineIndexs(indexes);
         status.setPoints(route.points);
         return status;
      }
   }

   /**
    * Converts events in order and drops any that convert to null, so the result can be shorter
    * than the input. Null or empty input returns null.
    */
   public static ArrayList<com.tencent.map.navi.data.RouteTrafficEvent> convertTrafficEvents(ArrayList<RouteTrafficEvent> events) {
      if (events != null && !events.isEmpty()) {
         ArrayList result = new ArrayList();
         Iterator iterator = events.iterator();

         while(iterator.hasNext()) {
            RouteTrafficEvent event = (RouteTrafficEvent)iterator.next();
            com.tencent.map.navi.data.RouteTrafficEvent converted = convertTrafficEvent(event);
            if (converted != null) {
               result.add(converted);
            }
         }

         return result;
      } else {
         return null;
      }
   }

   /**
    * Plain field-by-field copy from the internal event type to the public one of the same simple
    * name. A null event gives null, which the caller filters out.
    */
   private static com.tencent.map.navi.data.RouteTrafficEvent convertTrafficEvent(RouteTrafficEvent event) {
      if (event == null) {
         return null;
      } else {
         com.tencent.map.navi.data.RouteTrafficEvent converted = new com.tencent.map.navi.data.RouteTrafficEvent();
         converted.setEventId(event.eventId);
         converted.setEventType(event.eventType);
         converted.setInformType(event.informType);
         converted.setShapeType(event.shapeType);
         converted.setSpeed(event.speed);
         converted.setCoorStart(event.coorStart);
         converted.setCoorEnd(event.coorEnd);
         converted.setStartPoint(event.startPoint);
         converted.setEndPoint(event.endPoint);
         converted.setMsg(event.msg);
         converted.setReportTime(event.reportTime);
         converted.setReportUserId(event.reportUserId);
         converted.setTimeStamp(event.timeStamp);
         converted.setLength(event.length);
         return converted;
      }
   }

   /**
    * A null point still yields a fresh AttachedLocation with default values, never null. For a
    * non-null point, point.location is read without a check, so it must be set.
    */
   public static AttachedLocation toAttachedLocation(NavAttachedPoint point) {
      AttachedLocation location = new AttachedLocation();
      if (point == null) {
         return location;
      } else {
         location.setTime(point.timeStamp);
         location.setLongitude(point.location.longitude);
         location.setLatitude(point.location.latitude);
         location.setAltitude(point.altitude);
         location.setAccuracy(point.accuarcy);
         location.setDirection(point.locationDirection);
         location.setVelocity(point.velocity);
         location.setPrePointIndex(point.prePointIndex);
         location.setProvider(point.provider);
         location.setFusionProvider(point.fusionProvider);
         location.setMockGPS(point.mockGPS);
         location.setRouteID(point.routeID);
         location.setBackupRoutePoints(point.backupRoutePoints);
         location.setRemainTrafficLightCount(point.remainTrafficLightCount);
         location.setLeftDistance(point.remainDistance);
         location.setLeftTime(point.remainTime);
         // Attached coordinates are copied only when the engine supplied a snapped point.
         // Otherwise they keep their defaults.
         if (point.attached != null) {
            location.setAttachedLatitude(point.attached.latitude);
            location.setAttachedLongitude(point.attached.longitude);
         }

         // For a valid attach, the attached index reuses prePointIndex and the road direction is
         // copied. For an invalid one, only the valid flag is cleared, and the index and road
         // direction keep their defaults.
         if (point.isValidAttach) {
            location.setAttachedIndex(point.prePointIndex);
            location.setRoadDirection(point.roadDirection);
         } else {
            location.setValid(false);
         }

         return location;
      }
   }

   /**
    * screenDensityDpi is refreshed on every call, but each scale is set only while it still equals
    * 1.0, so the first computed value sticks. For example, 480 dpi gives 320 / 480 ≈ 0.667. At
    * exactly 320 dpi the scale stays 1.0, so a later call would compute it again.
    */
   public static void initDisplayScale(Context context) {
      DisplayMetrics metrics = context.getResources().getDisplayMetrics();
      screenDensityDpi = metrics.densityDpi;
      if (scaleX == 1.0F) {
         scaleX = 320.0F / (float)screenDensityDpi;
      }

      if (scaleY == 1.0F) {
         scaleY = 320.0F / (float)screenDensityDpi;
      }

   }

   /**
    * Cases 0, 60, 61 and 62 change the base name and then fall through into default, which adds
    * the extension. For example, 61 gives "navi_icon_end.png" and 7 gives "navi_icon_7.png".
    */
   public static String getNaviIconName(int iconType) {
      String name = "navi_icon_" + iconType;
      switch(iconType) {
      case 0:
      case 60:
      case 61:
      case 62:
         name = "navi_icon_end";
      default:
         return name + ".png";
      }
   }

   /**
    * Adds 0.5 but does not truncate, so the result is a float slightly above dp times density. For
    * example, 10 dp at density 3.0 gives 30.5.
    */
   public static float dp2px(Context context, float dp) {
      return dp * context.getApplicationContext().getResources().getDisplayMetrics().density + 0.5F;
   }

   /**
    * The +0.5 followed by the int cast rounds positive values to the nearest pixel. For example,
    * 10 sp at scaledDensity 2.75 gives 27.5 + 0.5 = 28.
    */
   public static int sp2px(Context context, float sp) {
      return (int)(sp * context.getApplicationContext().getResources().getDisplayMetrics().scaledDensity + 0.5F);
   }

   /**
    * Reads the current metrics every time, so the value follows rotation, and caches it in the
    * static field.
    */
   public static int getScreenHeight(Context context) {
      screenHeight = context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
      return screenHeight;
   }

   public static int getScreenWidth(Context context) {
      screenWidth = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
      return screenWidth;
   }

   /**
    * A null bitmap is returned as is. The matrix scales each axis on its own, so the aspect ratio
    * can change. For example, 200×100 to 100×100 scales x by 0.5 and y by 1.0. The last
    * createBitmap argument turns on filtering when resampling.
    */
   public static Bitmap conversionBitmap(Bitmap bitmap, int newWidth, int newHeight) {
      if (bitmap == null) {
         return bitmap;
      } else {
         int width = bitmap.getWidth();
         int height = bitmap.getHeight();
         Matrix matrix = new Matrix();
         matrix.postScale((float)newWidth * 1.0F / (float)width, (float)newHeight * 1.0F / (float)height);
         return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
      }
   }

   /**
    * Draws a rounded-rectangle mask on a transparent ARGB_4444 canvas of the same size. It then
    * draws the source with SRC_IN, so only pixels under the mask survive and the corners become
    * transparent. On OutOfMemoryError or any exception the input bitmap itself is returned, so
    * callers may get back the same instance. A null bitmap also ends up there, through the caught
    * NullPointerException.
    */
   public static Bitmap roundBitmap(Bitmap bitmap, float radius) {
      Bitmap output;
      Rect destRect;
      try {
         output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
         Canvas canvas = new Canvas(output);
         Paint paint = new Paint();
         destRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
         RectF rectF = new RectF(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
         paint.setAntiAlias(true);
         // Clears the new bitmap to fully transparent, so the area outside the mask has zero alpha
         // and SRC_IN leaves it empty.
         canvas.drawARGB(0, 0, 0, 0);
         paint.setColor(-16777216);
         canvas.drawRoundRect(rectF, radius, radius, paint);
         // The transfer mode is set only after the mask is drawn. Setting it earlier would apply
         // SRC_IN to the mask itself.
         paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
         canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), destRect, paint);
      } catch (OutOfMemoryError error) {
         error.printStackTrace();
         return bitmap;
      } catch (Exception e) {
         TLog.e("NaviUtil", 1, e, new Object[0]);
         return bitmap;
      }

      return output;
   }

   /**
    * Same masking as roundBitmap, but each corner gets its own radii through a Path. Failures
    * return the input bitmap unchanged.
    */
   public static Bitmap roundBitmapCorners(Bitmap bitmap, float[] radii) {
      Bitmap output;
      Rect destRect;
      try {
         output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
         Canvas canvas = new Canvas(output);
         Paint paint = new Paint();
         destRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
         RectF rectF = new RectF(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
         paint.setAntiAlias(true);
         canvas.drawARGB(0, 0, 0, 0);
         paint.setColor(-16777216);
         Path path = new Path();
         // Path.addRoundRect reads eight values, an x/y radius pair for each corner. A shorter
         // array throws, which is caught below and returns the original bitmap.
         path.addRoundRect(rectF, radii, Path.Direction.CW);
         canvas.drawPath(path, paint);
         paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
         canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), destRect, paint);
      } catch (OutOfMemoryError error) {
         error.printStackTrace();
         return bitmap;
      } catch (Exception e) {
         TLog.e("NaviUtil", 1, e, new Object[0]);
         return bitmap;
      }

      return output;
   }

   /**
    * Scales the source uniformly so it covers the whole target, centres it, and lets the canvas
    * clip the overflow. Only the drawing step is guarded; a null bitmap or a bitmap whose config
    * is null fails before that.
    */
   public static Bitmap centerCropBitmap(Bitmap bitmap, int targetWidth, int targetHeight) {
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      // Taking the larger ratio makes the image cover the target. For example, 400×200 into
      // 100×100 uses max(0.25, 0.5) = 0.5. That gives 200×100 drawn at left -50, top 0, so 50 px
      // are cut from each side.
      float scale = Math.max((float)targetWidth / (float)width, (float)targetHeight / (float)height);
      float scaledWidth = (float)width * scale;
      float scaledHeight = (float)height * scale;
      float left = ((float)targetWidth - scaledWidth) / 2.0F;
      float top = ((float)targetHeight - scaledHeight) / 2.0F;
      RectF destRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);
      Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, bitmap.getConfig());
      Canvas canvas = new Canvas(output);

      try {
         canvas.drawBitmap(bitmap, (Rect)null, destRect, (Paint)null);
      } catch (Exception e) {
         TLog.e("NaviUtil", 1, e.getMessage());
      }

      return output;
   }

   /**
    * The normal state uses the resource id that ResourceUtils maps to the night variant, and the
    * pressed state uses its pressed variant. The negated attribute matches any state that is not
    * pressed, so the two entries never both match.
    */
   public static StateListDrawable createStateDrawable(Context context, int resId) {
      StateListDrawable stateDrawable = new StateListDrawable();
      Drawable normalDrawable = getDrawableById(context, ResourceUtils.getNightDrawable(context, resId));
      Drawable pressedDrawable = getDrawableById(context, ResourceUtils.getPressedDrawable(context, resId));
      // 16842919 is android.R.attr.state_pressed
      stateDrawable.addState(new int[]{-16842919}, normalDrawable);
      stateDrawable.addState(new int[]{16842919}, pressedDrawable);
      return stateDrawable;
   }

   private static Drawable getDrawableById(Context context, int resId) {
      return context.getResources().getDrawable(resId);
   }

   /**
    * Level 0 maps to smooth, 1 to slow, 2 to very slow and 4 to jam. Every other level, including
    * 3, falls to the unknown colour. A null config is replaced with a fresh default config, so the
    * caller's reference is not changed. Both the main and the accompany colour configs are
    * fetched, but only the one chosen by isAccompany is used.
    */
   public static int getRouteColorByLevel(CarRouteConfig config, int trafficLevel, boolean isAccompany, boolean isNight) {
      if (config == null) {
         config = CarRouteConfig.createConfig();
      }

      CarRouteColorConfig mainColorConfig = config.getMainRouteColorConfig();
      CarRouteColorConfig accompanyColorConfig = config.getAccompanyRouteColorConfig();
      int color;
      switch(trafficLevel) {
      case 0:
         if (!isNight) {
            if (isAccompany) {
               color = accompanyColorConfig.getDayRouteColor().getSmooth();
            } else {
               color = mainColorConfig.getDayRouteColor().getSmooth();
            }
         } else if (isAccompany) {
            color = accompanyColorConfig.getNightRouteColor().getSmooth();
         } else {
            color = mainColorConfig.getNightRouteColor().getSmooth();
         }

         return color;
      case 1:
         if (!isNight) {
            if (isAccompany) {
               color = accompanyColorConfig.getDayRouteColor().getSlow();
            } else {
               color = mainColorConfig.getDayRouteColor().getSlow();
            }

            return color;
         } else {
            if (isAccompany) {
               color = accompanyColorConfig.getNightRouteColor().getSlow();
            } else {
               color = mainColorConfig.getNightRouteColor().getSlow();
            }

            return color;
         }
      case 2:
         if (!isNight) {
            if (isAccompany) {
               color = accompanyColorConfig.getDayRouteColor().getVerySlow();
            } else {
               color = mainColorConfig.getDayRouteColor().getVerySlow();
            }

            return color;
         } else {
            if (isAccompany) {
               color = accompanyColorConfig.getNightRouteColor().getVerySlow();
            } else {
               color = mainColorConfig.getNightRouteColor().getVerySlow();
            }

            return color;
         }
      case 4:
         if (!isNight) {
            if (isAccompany) {
               color = accompanyColorConfig.getDayRouteColor().getJam();
            } else {
               color = mainColorConfig.getDayRouteColor().getJam();
            }

            return color;
         } else {
            if (isAccompany) {
               color = accompanyColorConfig.getNightRouteColor().getJam();
            } else {
               color = mainColorConfig.getNightRouteColor().getJam();
            }

            return color;
         }
      default:
         if (!isNight) {
            if (isAccompany) {
               color = accompanyColorConfig.getDayRouteColor().getUnknown();
            } else {
               color = mainColorConfig.getDayRouteColor().getUnknown();
            }

            return color;
         } else {
            if (isAccompany) {
               color = accompanyColorConfig.getNightRouteColor().getUnknown();
            } else {
               color = mainColorConfig.getNightRouteColor().getUnknown();
            }

            return color;
         }
      }
   }

   /**
    * Same level-to-colour mapping as getRouteColorByLevel, but read from the stroke palettes
    * instead of the fill palettes. isAccompany picks the main or accompany config first, then
    * isNight picks the palette.
    */
   public static int getRouteStrokeColor(CarRouteConfig config, int trafficLevel, boolean isAccompany, boolean isNight) {
      if (config == null) {
         config = CarRouteConfig.createConfig();
      }

      CarRouteColorConfig colorConfig;
      if (isAccompany) {
         colorConfig = config.getAccompanyRouteColorConfig();
      } else {
         colorConfig = config.getMainRouteColorConfig();
      }

      CarRouteColorPalette strokePalette;
      if (isNight) {
         strokePalette = colorConfig.getNightRouteStrokeColor();
      } else {
         strokePalette = colorConfig.getDayRouteStrokeColor();
      }

      switch(trafficLevel) {
      case 0:
         return strokePalette.getSmooth();
      case 1:
         return strokePalette.getSlow();
      case 2:
         return strokePalette.getVerySlow();
      case 3:
      default:
         return strokePalette.getUnknown();
      case 4:
         return strokePalette.getJam();
      }
   }

   /**
    * Returns the erase colour from the day or night fill palette. This is the same lookup
    * getRouteEraseColor performs.
    */
   public static int getEraseColor(CarRouteConfig config, boolean isAccompany, boolean isNight) {
      if (config == null) {
         config = CarRouteConfig.createConfig();
      }

      CarRouteColorConfig colorConfig;
      if (isAccompany) {
         colorConfig = config.getAccompanyRouteColorConfig();
      } else {
         colorConfig = config.getMainRouteColorConfig();
      }

      CarRouteColorPalette palette;
      if (isNight) {
         palette = colorConfig.getNightRouteColor();
      } else {
         palette = colorConfig.getDayRouteColor();
      }

      return palette.getErase();
   }

   /**
    * Starts from the preset palette builder for the chosen route kind and time of day, and
    * overrides only the levels present in levelColors. It then stores the built palette back into
    * the config. levelColors must not be null, and null values fail when unboxed. A null config
    * makes a new default config, which is then modified and returned.
    */
   public static CarRouteConfig applyRouteColors(CarRouteConfig config, HashMap<Integer, Integer> levelColors, boolean isAccompany, boolean isNight) {
      if (config == null) {
         config = CarRouteConfig.createConfig();
      }

      CarRouteColorPalette.Builder builder;
      if (!isAccompany) {
         if (isNight) {
            builder = CarRouteColorPalette.createNightMainBuilder();
         } else {
            builder = CarRouteColorPalette.createDayMainBuilder();
         }
      } else if (isNight) {
         builder = CarRouteColorPalette.createAccompanyNightFillBuilder();
      } else {
         builder = CarRouteColorPalette.createAccompanyDayFillBuilder();
      }

      Iterator iterator = levelColors.entrySet().iterator();

      // Key -1 is the erase color, 0..4 are the traffic levels
      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         // Keys outside -1..4 match no case and are ignored. For example, {0: c1, 7: c2} changes
         // only the smooth colour.
         switch((Integer)entry.getKey()) {
         case -1:
            builder.setErase((Integer)entry.getValue());
            break;
         case 0:
            builder.setSmooth((Integer)entry.getValue());
            break;
         case 1:
            builder.setSlow((Integer)entry.getValue());
            break;
         case 2:
            builder.setVerySlow((Integer)entry.getValue());
            break;
         case 3:
            builder.setUnknown((Integer)entry.getValue());
            break;
         case 4:
            builder.setJam((Integer)entry.getValue());
         }
      }

      // Only one palette is replaced: day or night, main or accompany. The other three keep their
      // current values. The result is whatever the config setter returns.
      if (!isAccompany) {
         return isNight ? config.setMainRouteColorConfig(config.getMainRouteColorConfig().setNightRouteColor(builder.build())) : config.setMainRouteColorConfig(config.getMainRouteColorConfig().setDayRouteColor(builder.build()));
      } else {
         return isNight ? config.setAccompanyRouteColorConfig(config.getAccompanyRouteColorConfig().setNightRouteColor(builder.build())) : config.setAccompanyRouteColorConfig(config.getAccompanyRouteColorConfig().setDayRouteColor(builder.build()));
      }
   }

   public static int getRouteEraseColor(CarRouteConfig config, boolean isAccompany, boolean isNight) {
      if (config == null) {
         config = CarRouteConfig.createConfig();
      }

      if (!isAccompany) {
         return isNight ? config.getMainRouteColorConfig().getNightRouteColor().getErase() : config.getMainRouteColorConfig().getDayRouteColor().getErase();
      } else {
         return isNight ? config.getAccompanyRouteColorConfig().getNightRouteColor().getErase() : config.getAccompanyRouteColorConfig().getDayRouteColor().getErase();
      }
   }

   /**
    * Returns null for a null or empty list instead of throwing.
    */
   public static LatLng getFirstPoint(ArrayList<LatLng> points) {
      return points != null && !points.isEmpty() ? (LatLng)points.get(0) : null;
   }

   public static LatLng getLastPoint(ArrayList<LatLng> points) {
      return points != null && !points.isEmpty() ? (LatLng)points.get(points.size() - 1) : null;
   }

   /**
    * At 1000 m or more, or when forceKilometers is set, it prints one decimal in kilometres using
    * the device locale. A trailing ".0" is removed: 2000 gives "2" and 1500 gives "1.5". Above
    * 1,000,000 m the last two characters are always cut, so 1234567 gives "1234". Below 1000 m
    * without forcing, whole metres are printed.
    */
   public static String formatDistance(int meters, boolean forceKilometers) {
      if (meters >= 1000 || forceKilometers) {
         String text = String.format(Locale.getDefault(), "%.1f", (double)meters * 1.0 / 1000.0);
         if (text.endsWith(".0") || meters > 1000000) {
            text = text.substring(0, text.length() - 2);
         }

         text = text + "公里";
         return text;
      } else {
         return meters + "米";
      }
   }

   public static float getDistanceValue(int meters, boolean forceKilometers) {
      if (meters >= 1000 || forceKilometers) {
         // Locale.US keeps the decimal point a dot so Float.parseFloat can read the text back. For
         // example, 1250 gives "1.3" and then 1.3f. A parse failure gives 0.
         String text = String.format(Locale.US, "%.1f", (double)meters * 1.0 / 1000.0);
         if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
         }

         try {
            return Float.parseFloat(text);
         } catch (Exception e) {
            return 0.0F;
         }
      } else {
         return (float)meters;
      }
   }

   /**
    * Rounds seconds to the nearest minute with a floor of 1. For example, 89 s gives 1.48 + 0.5,
    * truncated to 1; 90 s gives 2; 0 s gives 1.
    */
   public static int toMinutes(int seconds) {
      return Math.max((int)((double)seconds * 1.0 / 60.0 + 0.5), 1);
   }

   /**
    * Up to 60 minutes prints minutes only. Above that it prints hours plus the remainder: 125
    * gives 2 hours 5 minutes. A zero remainder is printed as 1 minute, so 120 gives 2 hours 1
    * minute.
    */
   public static String formatDuration(int minutes) {
      if (minutes <= 60) {
         return minutes + "分";
      } else {
         int hours = minutes / 60;
         int restMinutes = minutes % 60;
         if (restMinutes <= 0) {
            restMinutes = 1;
         }

         return hours + "小时" + restMinutes + "分";
      }
   }

   /**
    * A non-null key from TencentNavi wins, even when it is empty. Otherwise the first metadata key
    * is tried, then the second one if the first is empty. A null context gives "". The result can
    * be null when metadata exists but neither key is present.
    */
   public static String getApiKey(Context context) {
      String key = TencentNavi.getNavKey();
      if (key != null) {
         return key;
      } else {
         key = "";
         if (context == null) {
            return "";
         } else {
            try {
               PackageManager packageManager = context.getPackageManager();
               ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
               // The application's metaData bundle can be absent, so both lookups check it first.
               // Any exception from the package manager is logged and the current key is returned.
               if (applicationInfo.metaData != null) {
                  key = applicationInfo.metaData.getString("com.tencent.map.api_key");
               }

               if (TextUtils.isEmpty(key) && applicationInfo.metaData != null) {
                  key = applicationInfo.metaData.getString("TencentMapSDK");
               }
            } catch (Exception e) {
               TLog.e("NaviUtil", 1, e, new Object[0]);
            }

            return key;
         }
      }
   }

   /**
    * Reads the stored "IsKeyValid" flag and defaults to true when nothing has been saved.
    */
   public static boolean isKeyValid(Context context) {
      return (Boolean)NaviPrefs.getValue(context, "IsKeyValid", true);
   }

   /**
    * Joins the points of every non-null route in the map, starting each route at its start index.
    * startIndexes must not be null even when useStartIndexes is false, or the result is empty. In
    * the lookup mode, a route with no index entry is skipped. HashMap iteration sets the order in
    * which routes are appended, and that order is not defined.
    */
   public static List<LatLng> collectRoutePoints(HashMap<String, Route> routes, HashMap<String, Integer> startIndexes, boolean useStartIndexes) {
      ArrayList points = new ArrayList();
      if (routes != null && startIndexes != null) {
         Iterator iterator = routes.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            if (entry != null && entry.getValue() != null) {
               String routeId = ((Route)entry.getValue()).getRouteId();
               Integer startIndex = !useStartIndexes ? Integer.valueOf(0) : (Integer)startIndexes.get(routeId);
               if (startIndex != null) {
                  points.addAll(getPointsFrom((Route)entry.getValue(), startIndex));
               }
            }
         }
      }

      return points;
   }

   /**
    * Returns a new list of the route's non-null points from startIndex to the end. A null or empty
    * point list, or an index past the end, gives an empty list. A negative index is logged and
    * also gives an empty list, so the loop never reads below zero.
    */
   private static List<LatLng> getPointsFrom(Route route, int startIndex) {
      ArrayList result = new ArrayList();
      ArrayList routePoints = route.points;
      if (routePoints != null && !routePoints.isEmpty()) {
         if (startIndex < 0) {
            TLog.e("NaviUtil", 1, "id:" + route.getRouteId() + ", index:" + startIndex);
            return result;
         } else {
            for(int index = startIndex; index < routePoints.size(); ++index) {
               LatLng point = (LatLng)routePoints.get(index);
               if (point != null) {
                  result.add(point);
               }
            }

            return result;
         }
      } else {
         return result;
      }
   }
}
