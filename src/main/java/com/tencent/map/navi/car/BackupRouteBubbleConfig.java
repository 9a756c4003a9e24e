/*
 * Holds the four text colors of the backup-route bubble: a time color and a distance color, each
 * for day and night. Defaults are parsed from hex strings, and the chained setters return this.
 * equals and hashCode both cover all four values, so two configs with the same colors compare
 * equal and hash alike.
 */
package com.tencent.map.navi.car;

import android.graphics.Color;

public class BackupRouteBubbleConfig {
    /**
     * Parsed once per instance by Color.parseColor; a setter replaces the value with any packed
     * color int, unchecked.
     */
    private int timeColor = Color.parseColor("#333333");
    private int distanceColor = Color.parseColor("#FF7F7F7F");
    private int timeColorForNight = Color.parseColor("#FFFFFF");
    private int distanceColorForNight = Color.parseColor("#F0F0F0");

    public int getTimeColor() {
        return timeColor;
    }

    public BackupRouteBubbleConfig setTimeColor(int timeColor) {
        this.timeColor = timeColor;
        return this;
    }

    public int getDistanceColor() {
        return distanceColor;
    }

    public BackupRouteBubbleConfig setDistanceColor(int distanceColor) {
        this.distanceColor = distanceColor;
        return this;
    }

    public int getTimeColorForNight() {
        return timeColorForNight;
    }

    public BackupRouteBubbleConfig setTimeColorForNight(int timeColorForNight) {
        this.timeColorForNight = timeColorForNight;
        return this;
    }

    public int getDistanceColorForNight() {
        return distanceColorForNight;
    }

    public BackupRouteBubbleConfig setDistanceColorForNight(int distanceColorForNight) {
        this.distanceColorForNight = distanceColorForNight;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // base instance, even when the colors match.
        if (o == null || getClass() != o.getClass()) return false;
        return isEqual((BackupRouteBubbleConfig) o);
    }


    @Override
    public int hashCode() {
        // Each int is widened to a double and its 64-bit pattern is folded to 32 bits by xoring
        // the high and low halves; equal ints give equal doubles, so objects equal under isEqual
        // hash alike.
        long temp = Double.doubleToLongBits(timeColor);
        int result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(distanceColor);
        // Multiplying by 31 before adding makes the hash depend on field order, so swapped day and
        // night colors usually hash differently.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(timeColorForNight);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(distanceColorForNight);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    private boolean isEqual(BackupRouteBubbleConfig another) {
        return another.distanceColorForNight == distanceColorForNight &&
                another.distanceColor == distanceColor &&
                another.timeColor == timeColor &&
                another.timeColorForNight == timeColorForNight;
    }
}
