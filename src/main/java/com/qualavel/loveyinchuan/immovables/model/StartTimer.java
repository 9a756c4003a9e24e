/*
 * Describes one bookable time slot. Of its fields, ImmovableOrderActivity reads only timePeriod,
 * shown as the choice, and timeId, which is sent as the timeId parameter on submit.
 */
package com.qualavel.loveyinchuan.immovables.model;

public class StartTimer {
    public int timeId;
    public String timePoint;
    public String timePeriod;

    public int getTimeId() {
        return timeId;
    }

    public void setTimeId(int timeId) {
        this.timeId = timeId;
    }

    public String getTimePoint() {
        return timePoint;
    }

    public void setTimePoint(String timePoint) {
        this.timePoint = timePoint;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }
}
