/*
 * Plain public-field holder pairing a bitmap and map position with a left-side flag.
 */
package com.tencent.map.ama.data.route;

import android.graphics.Bitmap;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class ElectronicEyeInfo {
   public Bitmap bitmap;
   public boolean onLeft;
   public LatLng latLng;
}
