/*
 * Plain holder for a typed point whose latitude and longitude default to zero.
 */
package com.tencent.map.ama.data.route;

public class ServicePoint {

    public int type;
    public double latitude = 0;

    public double longitude = 0;

    public ServicePoint() {

    }
}
