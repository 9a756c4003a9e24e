/*
 * Holds one bookable day string for the date picker.
 */
package com.qualavel.loveyinchuan.immovables.model;

public class AppointDate {
    public String day;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
