/*
 * Holds a current reading with wind speed, condition text, pressure, temperature and wind
 * direction as strings, and cloud, humidity, visibility, wind scale, precipitation and fl as
 * untyped Objects. It implements Parcelable so it can be passed between Android components.
 * writeToParcel and the Parcel constructor must agree on the order windSpd, condTxt, pres, tmp,
 * windDir. After a round trip, cloud, hum, vis, windSc, pcpn and fl are null even if they were set
 * before.
 */
package com.qualavel.loveyinchuan.home.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NowBean implements Parcelable {
    /**
     * windSpd and pres are Strings here but Objects in HourlyForecastBean. Copying one of those
     * values from HourlyForecastBean into this class therefore needs a cast or a conversion.
     */
    private String windSpd;
    private Object cloud;
    private String condTxt;
    private Object hum;
    private Object vis;
    private Object windSc;
    private String pres;
    private Object pcpn;
    private Object fl;
    private String tmp;
    private String windDir;

    // Only the String fields are parcelled.
    protected NowBean(Parcel in) {
        // Five sequential readString calls, each of which must line up with the writeString at the
        // same position in writeToParcel. All the values are strings, so a mismatch swaps values
        // silently instead of failing.
        windSpd = in.readString();
        condTxt=in.readString();
        pres=in.readString();
        tmp=in.readString();
        windDir=in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild NowBean instances from a
     * Parcel.
     */
    public static final Creator<NowBean> CREATOR = new Creator<NowBean>() {
        @Override
        public NowBean createFromParcel(Parcel in) {
            return new NowBean(in);
        }

        @Override
        public NowBean[] newArray(int size) {
            return new NowBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field has to be written here and read in NowBean(Parcel) at the same position.
        dest.writeString(windSpd);
        dest.writeString(condTxt);
        dest.writeString(pres);
        dest.writeString(tmp);
        dest.writeString(windDir);
    }

    /**
     * Leaves every field null so the object can be filled through the setters.
     */
    public NowBean() {
    }

    public String getWindSpd() {
        return windSpd;
    }

    public void setWindSpd(String windSpd) {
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

    public Object getVis() {
        return vis;
    }

    public void setVis(Object vis) {
        this.vis = vis;
    }

    public Object getWindSc() {
        return windSc;
    }

    public void setWindSc(Object windSc) {
        this.windSc = windSc;
    }

    public String getPres() {
        return pres;
    }

    public void setPres(String pres) {
        this.pres = pres;
    }

    public Object getPcpn() {
        return pcpn;
    }

    public void setPcpn(Object pcpn) {
        this.pcpn = pcpn;
    }

    public Object getFl() {
        return fl;
    }

    public void setFl(Object fl) {
        this.fl = fl;
    }

    public String getTmp() {
        return tmp;
    }

    public void setTmp(String tmp) {
        this.tmp = tmp;
    }

    public String getWindDir() {
        return windDir;
    }

    public void setWindDir(String windDir) {
        this.windDir = windDir;
    }
}
