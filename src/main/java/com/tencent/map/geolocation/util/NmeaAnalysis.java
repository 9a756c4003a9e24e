/*
 * Parses single NMEA sentences and keeps, for each of four satellite systems, the latest DOP
 * values, used and visible satellite counts, and RMC status. The public processNmeaData maps the
 * three-character talker prefix to a system and the next three characters to a sentence type. The
 * private overload then splits the sentence on commas and writes into that system's
 * SatelliteSystem. A GSV sentence also recomputes the total visible count across all four systems.
 * Results are read back through getSatelliteSystem and getTotalVisibleSatelliteNum; parsing and
 * lookup are synchronized on the single lazily created instance.
 */
package com.tencent.map.geolocation.util;

import location.core.ErrorLogger;
import location.core.LocationLog;

import java.util.HashMap;
import java.util.Map;

public class NmeaAnalysis {
    /**
     * Static, yet filled only by the private constructor, so it stays null until getInstance first
     * runs. Keys are the SYSTEM_ constants.
     */
    private static volatile Map<Integer, SatelliteSystem> mSatelliteSystems;
    private static volatile NmeaAnalysis mNmeaAnalysis;

    /**
     * Sentence-type codes passed from the public parser to the private overload.
     */
    public static final int PROTOCOL_GSA = 0;
    public static final int PROTOCOL_GSV = 1;
    public static final int PROTOCOL_RMC = 2;

    public final static int SYSTEM_GPS = 0;
    public final static int SYSTEM_GLONASS = 1;
    public final static int SYSTEM_GALILEO = 2;
    public final static int SYSTEM_BEIDOU = 3;

    private final static String TAG = "NmeaAnalysis";

    /**
     * Sum of the four systems' visible counts as of the last GSV sentence. It is volatile because
     * its getter reads it without taking the lock.
     */
    private volatile int mTotalVisibleSatelliteNum = 0;

    private NmeaAnalysis() {
        mSatelliteSystems = new HashMap<>();
        mSatelliteSystems.put(SYSTEM_GPS, new GpsSatelliteSystem());
        mSatelliteSystems.put(SYSTEM_GLONASS, new GlonassSatelliteSystem());
        mSatelliteSystems.put(SYSTEM_GALILEO, new GalileoSatelliteSystem());
        mSatelliteSystems.put(SYSTEM_BEIDOU, new BeidouSatelliteSystem());
    }

    public static NmeaAnalysis getInstance() {
        if (mNmeaAnalysis == null) {
            synchronized (NmeaAnalysis.class) {
                if (mNmeaAnalysis == null) {
                    mNmeaAnalysis = new NmeaAnalysis();
                }
            }
        }
        return mNmeaAnalysis;
    }

    /**
     * Returns the live stored object rather than a snapshot, so later sentences change what the
     * caller holds. An unknown key gives null.
     */
    public synchronized SatelliteSystem getSatelliteSystem(int system) {
        return mSatelliteSystems.get(system);
    }

    /**
     * Returns false for null, for input shorter than 7 characters, or for an unknown talker or
     * sentence type. Otherwise it returns true even when the fields fail to parse. For example,
     * "$gpgsv,..." matches regardless of case and is handled as GPS GSV.
     */
    public synchronized boolean processNmeaData(String nmeaDataOriginal) {

        // 首先验证Nmea语句的格式正确性。
        if (nmeaDataOriginal == null || nmeaDataOriginal.length() < 7) {
            return false;
        }

        int satelliteType;
        int protocolType;

        // deal the $GPGSA/$GPGSV/$GNGSA/$GNGSV/$GAGSA/$GAGSV/$BDGSA/$BDGSV/$GLGSA/$GLGSV、$GNRMC，
        String nmeaData = nmeaDataOriginal;
        // The comparison ignores case, and "$" must be the first character.
        String nmeaFlag = nmeaData.substring(0, 3).toUpperCase();
        switch (nmeaFlag) {
            case "$GP":
                satelliteType = SYSTEM_GPS;
                break;
            case "$GL":
                satelliteType = SYSTEM_GLONASS;
                break;
            // $GN (all systems; a multi-system receiver's only RMC) shares the Galileo slot.
            case "$GN":
            case "$GA":
                satelliteType = SYSTEM_GALILEO;
                break;
            case "$BD":
                satelliteType = SYSTEM_BEIDOU;
                break;
            default:
                return false;
        }

        // Characters 3 to 5 hold the sentence type, for example "GSA" in "$BDGSA,...".
        String sentenceFlag = nmeaData.substring(3, 6).toUpperCase();
        switch (sentenceFlag) {
            case "GSA":
                protocolType = PROTOCOL_GSA;
                break;
            case "GSV":
                protocolType = PROTOCOL_GSV;
                break;
            case "RMC":
                protocolType = PROTOCOL_RMC;
                break;
            default:
                return false;
        }

        return processNmeaData(nmeaData, satelliteType, protocolType);
    }

    /**
     * Always returns true; parse failures that reach the outer catch are logged, and the values
     * already stored stay in place.
     */
    private synchronized boolean processNmeaData(String nmeaDataTemp, int satelliteType, int protocolType) {
        try {
            String[] nmeaDataArray = nmeaDataTemp.split(",");
            int iEndIndex;

            switch (protocolType) {
                case PROTOCOL_GSA:
                    // Example: "$GPGSA,A,3,04,05,,09,12,,,24,,,,,2.5,1.3,2.1*39" splits into 18
                    // fields (last index 17). PDOP is 2.5 from field 15, HDOP 1.3 from field 16,
                    // VDOP 2.1 from field 17 with the checksum cut off at "*", and used is 5.
                    iEndIndex = nmeaDataArray.length - 1;
                    // values parsed before a failure are kept, the rest stay 0
                    float pdop = 0f;
                    float vdop = 0f;
                    float hdop = 0f;
                    try {
                        pdop = Float.parseFloat(nmeaDataArray[iEndIndex - 2]);
                        hdop = Float.parseFloat(nmeaDataArray[iEndIndex - 1]);
                        vdop = Float.parseFloat(nmeaDataArray[iEndIndex].split("\\*")[0]);
                    } catch (Throwable t) {
                        LocationLog.debug(TAG, "parse gsa error : " + nmeaDataTemp);
                    }
                    mSatelliteSystems.get(satelliteType).setPdop(pdop);
                    mSatelliteSystems.get(satelliteType).setHdop(hdop);
                    mSatelliteSystems.get(satelliteType).setVdop(vdop);

                    int usedNum = 0;
                    // Fields 3 to 14 are the twelve satellite ID slots; each non-empty slot counts
                    // as used. A sentence with fewer than 15 fields throws here after the DOPs are
                    // stored, so the old usedNum is kept.
                    for (int i = 3; i <= 14; i++) {
                        if (nmeaDataArray[i].length() > 0) {
                            usedNum++;
                        }
                    }
                    mSatelliteSystems.get(satelliteType).setUsedNum(usedNum);
                    break;
                case PROTOCOL_GSV:
                    iEndIndex = nmeaDataArray.length - 1;
                    // Needs at least 5 fields. Field 3 is the number of satellites in view for
                    // this system; for example, "$GLGSV,2,1,07,..." sets GLONASS visible to 7. A
                    // field that is not a number throws and is logged, and the stored counts stay
                    // unchanged.
                    if (iEndIndex > 3) {
                        int visibleNum = Integer.parseInt(nmeaDataArray[3]);
                        mSatelliteSystems.get(satelliteType).setVisibleNum(visibleNum);
                        // Recomputed from the stored per-system values, so a system not yet
                        // reported adds 0 and another system's older count stays in the sum.
                        setTotalVisibleSatelliteNum(mSatelliteSystems.get(SYSTEM_GPS).getVisibleNum()
                                + mSatelliteSystems.get(SYSTEM_GLONASS).getVisibleNum()
                                + mSatelliteSystems.get(SYSTEM_GALILEO).getVisibleNum()
                                + mSatelliteSystems.get(SYSTEM_BEIDOU).getVisibleNum());
                    }
                    break;
                case PROTOCOL_RMC:
                    // Field 2 is the status: "A" stores 1, and any other value, including empty,
                    // stores 0. A sentence with fewer than 3 fields throws and is logged, leaving
                    // the old value.
                    switch (nmeaDataArray[2]) {
                        case "A":
                            mSatelliteSystems.get(satelliteType).setIsAvailable(1);
                            break;
                        default:
                            mSatelliteSystems.get(satelliteType).setIsAvailable(0);
                            break;
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(TAG, "processNmeaData exception: ", e);
        }
        return true;
    }

    /**
     * The setters are private, so only the enclosing NmeaAnalysis can write them. Every value
     * stays 0 until a matching sentence arrives. Getters read without any lock.
     */
    public abstract static class SatelliteSystem {
        /**
         * Set by each subclass constructor to one of the SYSTEM_ constants; it is public, and the
         * shown code never reassigns it.
         */
        public int SYSTEM;
        private int visibleNum;
        private int usedNum;
        private float pdop;
        private float hdop;
        private float vdop;
        private int isAvailable; // 1： A(available), 0： otherwise (e.g. V, void)

        public int getVisibleNum() {
            return visibleNum;
        }

        private void setVisibleNum(int visibleNum) {
            this.visibleNum = visibleNum;
        }

        public int getUsedNum() {
            return usedNum;
        }

        private void setUsedNum(int usedNum) {
            this.usedNum = usedNum;
        }

        public float getPdop() {
            return pdop;
        }

        private void setPdop(float pdop) {
            this.pdop = pdop;
        }

        public float getHdop() {
            return hdop;
        }

        private void setHdop(float hdop) {
            this.hdop = hdop;
        }

        public float getVdop() {
            return vdop;
        }

        private void setVdop(float vdop) {
            this.vdop = vdop;
        }

        public int getIsAvailable() {
            return isAvailable;
        }

        private void setIsAvailable(int isAvailable) {
            this.isAvailable = isAvailable;
        }

        @Override
        public String toString() {
            return "SatelliteSystem{" +
                    "SYSTEM=" + SYSTEM +
                    ", visibleNum=" + visibleNum +
                    ", usedNum=" + usedNum +
                    ", pdop=" + pdop +
                    ", hdop=" + hdop +
                    ", vdop=" + vdop +
                    ", isAvailable=" + isAvailable +
                    '}';
        }
    }

    /**
     * Each subclass only tags SYSTEM; parsing and storage live entirely in the base class and
     * NmeaAnalysis.
     */
    static class GpsSatelliteSystem extends SatelliteSystem {
        public GpsSatelliteSystem() {
            SYSTEM = NmeaAnalysis.SYSTEM_GPS;
        }
    }

    static class GlonassSatelliteSystem extends SatelliteSystem {
        public GlonassSatelliteSystem() {
            SYSTEM = NmeaAnalysis.SYSTEM_GLONASS;
        }
    }

    static class GalileoSatelliteSystem extends SatelliteSystem {
        public GalileoSatelliteSystem() {
            SYSTEM = NmeaAnalysis.SYSTEM_GALILEO;
        }
    }

    static class BeidouSatelliteSystem extends SatelliteSystem {
        public BeidouSatelliteSystem() {
            SYSTEM = NmeaAnalysis.SYSTEM_BEIDOU;
        }
    }

    /**
     * Read without the instance lock; the volatile field makes the latest written total visible.
     */
    public int getTotalVisibleSatelliteNum() {
        return mTotalVisibleSatelliteNum;
    }

    private void setTotalVisibleSatelliteNum(int totalVisibleSatelliteNum) {
        mTotalVisibleSatelliteNum = totalVisibleSatelliteNum;
    }
}
