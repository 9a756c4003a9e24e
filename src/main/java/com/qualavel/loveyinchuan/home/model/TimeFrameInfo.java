/*
 * Holds a time frame with its state and tmp text, all set once through the constructor; there are
 * no setters, so the values never change afterwards.
 */
package com.qualavel.loveyinchuan.home.model;

public class TimeFrameInfo {

    private String timeFrame;
    private String state;
    private String tmp;

    public TimeFrameInfo( String timeFrame, String state, String tmp ) {
        this.timeFrame = timeFrame;
        this.state = state;
        this.tmp = tmp;
    }

    public String getTimeFrame() {
        return timeFrame;
    }

    public String getState() {
        return state;
    }

    public String getTmp() {
        return tmp;
    }
}
