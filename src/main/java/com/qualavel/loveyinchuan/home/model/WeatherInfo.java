/*
 * Carries weather data for a location: plain strings, a NowBean and three lists, all behind
 * getters and setters. It implements Parcelable for only four string fields: loc, uPdateTimeLabel,
 * location and status. The now, hourlyForecast, dailyForecast and lifestyle fields are neither
 * written nor read, so an instance rebuilt by CREATOR has them null.
 */
package com.qualavel.loveyinchuan.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class WeatherInfo implements Parcelable {

    private String loc;
    private String uPdateTimeLabel;
    private NowBean now;
    private String location;
    private String status;
    private ArrayList<HourlyForecastBean> hourlyForecast;
    private ArrayList<DailyForecastBean> dailyForecast;
    private ArrayList<LifestyleBean> lifestyle;


    /**
     * Reads the strings in the same order writeToParcel writes them; adding a field means adding
     * it at the same position in both methods.
     */
    protected WeatherInfo( Parcel in ) {
        loc = in.readString();
        uPdateTimeLabel = in.readString();
        location = in.readString();
        status = in.readString();
    }

    /**
     * Leaves every field null, for callers that fill the object through setters.
     */
    public WeatherInfo() {
    }

    public static final Creator<WeatherInfo> CREATOR = new Creator<WeatherInfo>() {
        @Override
        public WeatherInfo createFromParcel( Parcel in ) {
            return new WeatherInfo( in );
        }

        @Override
        public WeatherInfo[] newArray( int size ) {
            return new WeatherInfo[ size ];
        }
    };

    public String getLoc() {
        return loc;
    }

    public void setLoc( String loc ) {
        this.loc = loc;
    }

    public String getUPdateTimeLabel() {
        return uPdateTimeLabel;
    }

    public void setUPdateTimeLabel( String uPdateTimeLabel ) {
        this.uPdateTimeLabel = uPdateTimeLabel;
    }

    public NowBean getNow() {
        return now;
    }

    public void setNow( NowBean now ) {
        this.now = now;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation( String location ) {
        this.location = location;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus( String status ) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, and returns null until setHourlyForecast runs;
     * the daily and lifestyle getters behave the same way.
     */
    public ArrayList<HourlyForecastBean> getHourlyForecast() {
        return hourlyForecast;
    }

    public void setHourlyForecast(ArrayList<HourlyForecastBean> hourlyForecast) {
        this.hourlyForecast = hourlyForecast;
    }

    public ArrayList<DailyForecastBean> getDailyForecast() {
        return dailyForecast;
    }

    public void setDailyForecast(ArrayList<DailyForecastBean> dailyForecast) {
        this.dailyForecast = dailyForecast;
    }

    public ArrayList<LifestyleBean> getLifestyle() {
        return lifestyle;
    }

    public void setLifestyle(ArrayList<LifestyleBean> lifestyle) {
        this.lifestyle = lifestyle;
    }

    /**
     * Returning 0 tells Android the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeString( loc );
        dest.writeString( uPdateTimeLabel );
        dest.writeString( location );
        dest.writeString( status );
    }


}
