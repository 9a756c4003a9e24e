/*
 * Latitude/longitude bounding box held as four public minimum and maximum fields.
 */
package location.core;

public class GeoBox {

    public double minLat;
    public double minLng;
    public double maxLat;
    public double maxLng;

}
