/*
 * Keeps the satellite counts from the latest GNSS status snapshot. processGnssStatus clears the
 * old state, then reads the object as a GnssStatus on Android N and above or as a legacy GpsStatus
 * below that. It tallies visible, used-in-fix, GPS, GLONASS, Galileo and BeiDou satellites in
 * locals and stores each signal strength in mSnrList. The locals are stored in a finally block, so
 * a failure part-way still leaves the partial counts. Processing and every getter hold the
 * instance lock, so a reader sees either the previous snapshot or the complete new one.
 */
package com.tencent.map.geolocation.util;

import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.os.Build;

import location.core.CryptoUtil;
import location.core.ErrorLogger;
import location.core.LocationLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public class GnssStatusAnalysis {
    private final static String TAG = "GnssStatusAnalysis";
    /**
     * volatile is needed for the double-checked locking in getInstance; without it, another thread
     * could see a reference to an object that is not yet fully built.
     */
    private static volatile GnssStatusAnalysis gnssStatusAnalysis;
    /**
     * One strength per counted satellite, in iteration order: SNR below Android N, C/N0 in dB-Hz
     * from N on. Handlers only append to it, so reset must clear it first.
     */
    private ArrayList<Float> mSnrList;
    /**
     * Each counter is replaced whole by a handler; callers reach it only through synchronized
     * methods.
     */
    private AtomicInteger mVisibleSatellite;
    private AtomicInteger mUsedSatellite;
    private AtomicInteger mVisGpsSatelliteNum;
    private AtomicInteger mVisGlonassSatelliteNum;
    private AtomicInteger mVisGalileoSatelliteNum;
    private AtomicInteger mVisBeidouSatelliteNum;

    private GnssStatusAnalysis() {
        mSnrList = new ArrayList<>();
        mVisibleSatellite = new AtomicInteger(0);
        mUsedSatellite = new AtomicInteger(0);
        mVisGpsSatelliteNum = new AtomicInteger(0);
        mVisGlonassSatelliteNum = new AtomicInteger(0);
        mVisGalileoSatelliteNum = new AtomicInteger(0);
        mVisBeidouSatelliteNum = new AtomicInteger(0);
    }

    /**
     * The check outside the lock skips locking once the instance exists; the check inside stops
     * two threads from both creating one.
     */
    public static GnssStatusAnalysis getInstance() {
        if (gnssStatusAnalysis == null) {
            synchronized (GnssStatusAnalysis.class) {
                if (gnssStatusAnalysis == null) {
                    gnssStatusAnalysis = new GnssStatusAnalysis();
                }
            }
        }
        return gnssStatusAnalysis;
    }

    /**
     * The caller must pass the status type that matches the running SDK. A mismatched type throws
     * a ClassCastException that the handler catches, leaving every count 0 and the list empty;
     * null gives the same result.
     */
    public synchronized void processGnssStatus(Object status) {
        reset();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            handleMoreThanN(status);
        } else {
            handleLessThanN(status);
        }

    }

    /**
     * The constellation is taken from CryptoUtil.constellationOf applied to the PRN. A result that
     * matches none of the four cases adds only to the visible total, so the four per-constellation
     * counts can sum to less than visSatelliteNum.
     */
    private void handleLessThanN(Object status) {
        int visSatelliteNum = 0;
        int usedSatelliteNum = 0;
        int visGpsSatelliteNum = 0;
        int visGlonassSatelliteNum = 0;
        int visGalileoSatelliteNum = 0;
        int visBeidouSatelliteNum = 0;
        try {
            GpsStatus gpsStatus = (GpsStatus) status;
            Iterator<GpsSatellite> satellites = gpsStatus == null ? null : gpsStatus.getSatellites().iterator();
            if (satellites != null) {
                while (satellites.hasNext()) {
                    GpsSatellite satellite = satellites.next();
                    visSatelliteNum++;
                    // The strength is added for every iterated satellite, used in the fix or not,
                    // so the list size equals visSatelliteNum.
                    mSnrList.add(satellite.getSnr());
                    if (satellite.usedInFix()) {
                        usedSatelliteNum++;
                    }
                    switch (CryptoUtil.constellationOf(satellite.getPrn())) {
                        case GnssStatus.CONSTELLATION_BEIDOU:
                            visBeidouSatelliteNum++;
                            break;
                        case GnssStatus.CONSTELLATION_GLONASS:
                            visGlonassSatelliteNum++;
                            break;
                        case GnssStatus.CONSTELLATION_GPS:
                            visGpsSatelliteNum++;
                            break;
                        case GnssStatus.CONSTELLATION_GALILEO:
                            visGalileoSatelliteNum++;
                            break;
                    }
                }
            }
        } catch (Throwable t) {
            // An exception here ends the iteration. The counts reached so far are still stored by
            // the finally block below.
            ErrorLogger.log(TAG, "processNmeaData exception: ", t);
        } finally {
            mVisibleSatellite.set(visSatelliteNum);
            mUsedSatellite.set(usedSatelliteNum);
            mVisGpsSatelliteNum.set(visGpsSatelliteNum);
            mVisGlonassSatelliteNum.set(visGlonassSatelliteNum);
            mVisGalileoSatelliteNum.set(visGalileoSatelliteNum);
            mVisBeidouSatelliteNum.set(visBeidouSatelliteNum);
            LocationLog.info(TAG, "usedSatelliteNum: " + usedSatelliteNum + ", " +
                    "visSatelliteNum: " + visSatelliteNum + ", " +
                    "visGpsSatelliteNum: " + visGpsSatelliteNum + ", " +
                    "visGlonassSatelliteNum: " + visGlonassSatelliteNum + ", " +
                    "visGalileoSatelliteNum: " + visGalileoSatelliteNum + ", " +
                    "visBeidouSatelliteNum: " + visBeidouSatelliteNum
            );
        }
    }

    /**
     * Example: three satellites (GPS used, GPS unused, GLONASS used) give visible 3, used 2, GPS
     * 2, GLONASS 1, Galileo 0, BeiDou 0.
     */
    private void handleMoreThanN(Object status) {
        int usedSatelliteNum = 0;
        int visSatelliteNum = 0;
        int visGpsSatelliteNum = 0;
        int visGlonassSatelliteNum = 0;
        int visGalileoSatelliteNum = 0;
        int visBeidouSatelliteNum = 0;
        try {
            GnssStatus gnssStatus = (GnssStatus) status;
            if (gnssStatus != null) {
                for (int i = 0; i < gnssStatus.getSatelliteCount(); i++) {
                    // a satellite whose data cannot be read is skipped
                    try {
                        // C/N0 is read before any counter changes, so a satellite whose C/N0 read
                        // throws leaves no trace. A throw from a later call leaves the satellite
                        // counted as visible but perhaps not as used or by constellation.
                        mSnrList.add(gnssStatus.getCn0DbHz(i));
                        visSatelliteNum++;
                        if (gnssStatus.usedInFix(i)) {
                            usedSatelliteNum++;
                        }
                        int constellationType = gnssStatus.getConstellationType(i);
                        switch (constellationType) {
                            case GnssStatus.CONSTELLATION_BEIDOU:
                                visBeidouSatelliteNum++;
                                break;
                            case GnssStatus.CONSTELLATION_GALILEO:
                                visGalileoSatelliteNum++;
                                break;
                            case GnssStatus.CONSTELLATION_GLONASS:
                                visGlonassSatelliteNum++;
                                break;
                            case GnssStatus.CONSTELLATION_GPS:
                                visGpsSatelliteNum++;
                                break;
                            // Constellation types other than these four add only to the visible
                            // total.
                            default:

                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
        } catch (Throwable t) {
            ErrorLogger.log(TAG, "processNmeaData exception: ", t);
        } finally {
            // Runs on success and on failure, so the stored values always match the locals at the
            // point processing stopped.
            mVisibleSatellite.set(visSatelliteNum);
            mUsedSatellite.set(usedSatelliteNum);
            mVisGpsSatelliteNum.set(visGpsSatelliteNum);
            mVisGlonassSatelliteNum.set(visGlonassSatelliteNum);
            mVisGalileoSatelliteNum.set(visGalileoSatelliteNum);
            mVisBeidouSatelliteNum.set(visBeidouSatelliteNum);
            LocationLog.info(TAG, "usedSatelliteNum: " + usedSatelliteNum + ", " +
                    "visSatelliteNum: " + visSatelliteNum + ", " +
                    "visGpsSatelliteNum: " + visGpsSatelliteNum + ", " +
                    "visGlonassSatelliteNum: " + visGlonassSatelliteNum + ", " +
                    "visGalileoSatelliteNum: " + visGalileoSatelliteNum + ", " +
                    "visBeidouSatelliteNum: " + visBeidouSatelliteNum
            );
        }
    }

    /**
     * The counters are overwritten by the handler's finally block anyway; this reset matters most
     * for mSnrList, which would otherwise keep growing across calls.
     */
    private void reset() {
        mUsedSatellite.set(0);
        mVisibleSatellite.set(0);
        mVisGpsSatelliteNum.set(0);
        mVisBeidouSatelliteNum.set(0);
        mVisGlonassSatelliteNum.set(0);
        mVisGalileoSatelliteNum.set(0);
        while (!mSnrList.isEmpty()) {
            mSnrList.remove(0);
        }
    }

    /**
     * The getters take the same lock as processGnssStatus, so a call made during processing waits
     * until the new counts are complete.
     */
    public synchronized int getUsedSatelliteNum() {
        return mUsedSatellite.get();
    }

    public synchronized int getVisSatelliteNum() {
        return mVisibleSatellite.get();
    }

    public synchronized int getVisGpsSatelliteNum() {
        return mVisGpsSatelliteNum.get();
    }

    public synchronized int getVisGlonassSatelliteNum() {
        return mVisGlonassSatelliteNum.get();
    }

    public synchronized int getVisGalileoSatelliteNum() {
        return mVisGalileoSatelliteNum.get();
    }

    public synchronized int getVisBeidouSatelliteNum() {
        return mVisBeidouSatelliteNum.get();
    }
}
