/*
 * Represents one day's forecast entry and lets Android pass it between components as a Parcelable.
 * Only date, condTxtN, tmpMax and tmpMin cross a parcel: writeToParcel writes them and the Parcel
 * constructor reads them back in the same order. Every Object-typed field therefore arrives null
 * on the receiving side. Otherwise, instances are built with the no-argument constructor plus
 * setters.
 */
package com.qualavel.loveyinchuan.home.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DailyForecastBean implements Parcelable{
    /**
     * Object-typed fields are never written to or read from a parcel, so any value set in them is
     * lost when the bean is parceled.
     */
    private Object ss;
    private String date;
    private Object hum;
    private Object vis;
    private Object pres;
    private Object mr;
    private Object pcpn;
    private Object ms;
    private String condTxtN;
    private String tmpMax;
    private Object windDir;
    private Object condTxtD;
    private Object windSpd;
    private Object pop;
    private Object windSc;
    private Object uvIndex;
    private String tmpMin;
    private Object sr;

    /**
     * Reads the strings in exactly the order writeToParcel wrote them. A Parcel carries no field
     * names, so swapping two lines would, for example, put the tmpMax text into condTxtN.
     */
    protected DailyForecastBean(Parcel in) {
        date = in.readString();
        condTxtN = in.readString();
        tmpMax = in.readString();
        tmpMin = in.readString();
    }

    /**
     * Android uses this factory to rebuild beans from a parcel. The field must stay public, static
     * and named CREATOR for the framework to find it.
     */
    public static final Creator<DailyForecastBean> CREATOR = new Creator<DailyForecastBean>() {
        @Override
        public DailyForecastBean createFromParcel(Parcel in) {
            return new DailyForecastBean(in);
        }

        @Override
        public DailyForecastBean[] newArray(int size) {
            return new DailyForecastBean[size];
        }
    };

    public DailyForecastBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(date);
        parcel.writeString(condTxtN);
        parcel.writeString(tmpMax);
        parcel.writeString(tmpMin);
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Object getSs() {
        return ss;
    }

    public void setSs(Object ss) {
        this.ss = ss;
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

    public Object getPres() {
        return pres;
    }

    public void setPres(Object pres) {
        this.pres = pres;
    }

    public Object getMr() {
        return mr;
    }

    public void setMr(Object mr) {
        this.mr = mr;
    }

    public Object getPcpn() {
        return pcpn;
    }

    public void setPcpn(Object pcpn) {
        this.pcpn = pcpn;
    }

    public Object getMs() {
        return ms;
    }

    public void setMs(Object ms) {
        this.ms = ms;
    }

    public String getCondTxtN() {
        return condTxtN;
    }

    public void setCondTxtN(String condTxtN) {
        this.condTxtN = condTxtN;
    }

    public String getTmpMax() {
        return tmpMax;
    }

    public void setTmpMax(String tmpMax) {
        this.tmpMax = tmpMax;
    }
    public Object getWindDir() {
        return windDir;
    }

    public void setWindDir(Object windDir) {
        this.windDir = windDir;
    }

    public Object getCondTxtD() {
        return condTxtD;
    }

    public void setCondTxtD(Object condTxtD) {
        this.condTxtD = condTxtD;
    }

    public Object getWindSpd() {
        return windSpd;
    }

    public void setWindSpd(Object windSpd) {
        this.windSpd = windSpd;
    }

    public Object getPop() {
        return pop;
    }

    public void setPop(Object pop) {
        this.pop = pop;
    }

    public Object getWindSc() {
        return windSc;
    }

    public void setWindSc(Object windSc) {
        this.windSc = windSc;
    }

    public Object getUvIndex() {
        return uvIndex;
    }

    public void setUvIndex(Object uvIndex) {
        this.uvIndex = uvIndex;
    }

    public String getTmpMin() {
        return tmpMin;
    }

    public void setTmpMin(String tmpMin) {
        this.tmpMin = tmpMin;
    }

    public Object getSr() {
        return sr;
    }

    public void setSr(Object sr) {
        this.sr = sr;
    }
}
