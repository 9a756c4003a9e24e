/*
 * Holds one hourly reading, with a condition text, a temperature and a time as strings and the
 * other readings as untyped Objects. It implements Parcelable so it can be passed between Android
 * components. writeToParcel and the Parcel constructor handle the string fields in one shared
 * order. After a round trip, windSpd, cloud, hum, windSc, pres, dew and windDir come back null
 * even if they were set before.
 */
package com.qualavel.loveyinchuan.home.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HourlyForecastBean implements Parcelable {
    /**
     * Declared as Object, so any value type can be stored here, and callers have to check or cast
     * the value before they use it.
     */
    private Object windSpd;
    private Object cloud;
    private String condTxt;
    private Object hum;
    private Object windSc;
    private Object pres;
    private String tmp;
    private Object dew;
    private String time;
    private Object windDir;

    // Only condTxt, tmp and time are parcelled.
    protected HourlyForecastBean(Parcel in) {
        // Read order must match writeToParcel: condTxt, then tmp, then time. All three are
        // strings, so reordering either side would not fail; it would just swap the values.
        condTxt = in.readString();
        tmp = in.readString();
        time = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel. newArray supplies typed arrays when arrays of this type are parcelled.
     */
    public static final Creator<HourlyForecastBean> CREATOR = new Creator<HourlyForecastBean>() {
        @Override
        public HourlyForecastBean createFromParcel(Parcel in) {
            return new HourlyForecastBean(in);
        }

        @Override
        public HourlyForecastBean[] newArray(int size) {
            return new HourlyForecastBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in the same order the Parcel constructor reads them back.
        dest.writeString(condTxt);
        dest.writeString(tmp);
        dest.writeString(time);
    }

    /**
     * Leaves every field null so the object can be filled through the setters.
     */
    public HourlyForecastBean() {
    }

    public Object getWindSpd() {
        return windSpd;
    }

    public void setWindSpd(Object windSpd) {
        this.windSpd = windSpd;
    }

    public Object getCloud() {
        return cloud;
    }

    public void setCloud(Object cloud) {
        this.cloud = cloud;
    }

    public String getCondTxt() {
        return condTxt;
    }

    public void setCondTxt(String condTxt) {
        this.condTxt = condTxt;
    }

    public Object getHum() {
        return hum;
    }

    public void setHum(Object hum) {
        this.hum = hum;
    }

    public Object getWindSc() {
        return windSc;
    }

    public void setWindSc(Object windSc) {
        this.windSc = windSc;
    }

    public Object getPres() {
        return pres;
    }

    public void setPres(Object pres) {
        this.pres = pres;
    }

    public String getTmp() {
        return tmp;
    }

    public void setTmp(String tmp) {
        this.tmp = tmp;
    }

    public Object getDew() {
        return dew;
    }

    public void setDew(Object dew) {
        this.dew = dew;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Object getWindDir() {
        return windDir;
    }

    public void setWindDir(Object windDir) {
        this.windDir = windDir;
    }
}
