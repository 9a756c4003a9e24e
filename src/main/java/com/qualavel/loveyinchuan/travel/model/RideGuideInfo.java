/*
 * Data holder for a route string and a style string, with one getter and setter each and no
 * defaults beyond null.
 */
package com.qualavel.loveyinchuan.travel.model;

public class RideGuideInfo {
    private String route;
    private String style;

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
