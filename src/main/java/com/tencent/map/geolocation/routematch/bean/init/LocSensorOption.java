/*
 * Plain holder for sensor availability and sample-rate settings, used as the sensorOption of a
 * LocationPreference. There is no validation or derived state: every value is stored and returned
 * exactly as given, and the no-arg constructor leaves all twelve ints at 0.
 */
package com.tencent.map.geolocation.routematch.bean.init;

public class LocSensorOption {
    /**
     * Each has* value is an int rather than a boolean, and nothing in this class limits it to 0 or
     * 1, so any int passed in is kept unchanged.
     */
    private int hasAcc;
    private int hasGyro;
    private int hasTemp;
    private int hasPressure;
    private int hasMag;
    private int hasW4m;
    private int hasGsv;
    /**
     * None of the *Freq fields carry a unit or a range check here; a value of 0 is what the no-arg
     * constructor leaves.
     */
    private int pulseFreq;
    private int gyroFreq;
    private int gpsFreq;
    private int accFreq;
    private int w4mFreq;

    public LocSensorOption() {
    }

    /**
     * Arguments are positional: the seven has* flags come first, then the five rates in the order
     * pulse, gyro, gps, acc, w4m. That order differs from the order of the flags, and mixing up
     * two ints still compiles without error.
     */
    public LocSensorOption(int hasAcc, int hasGyro, int hasTemp, int hasPressure, int hasMag, int hasW4m,
                           int hasGsv, int pulseFreq, int gyroFreq, int gpsFreq, int accFreq, int w4mFreq) {
        this.hasAcc = hasAcc;
        this.hasGyro = hasGyro;
        this.hasTemp = hasTemp;
        this.hasPressure = hasPressure;
        this.hasMag = hasMag;
        this.hasW4m = hasW4m;
        this.hasGsv = hasGsv;
        this.pulseFreq = pulseFreq;
        this.gyroFreq = gyroFreq;
        this.gpsFreq = gpsFreq;
        this.accFreq = accFreq;
        this.w4mFreq = w4mFreq;
    }

    public int getHasAcc() {
        return hasAcc;
    }

    public void setHasAcc(int hasAcc) {
        this.hasAcc = hasAcc;
    }

    public int getHasGyro() {
        return hasGyro;
    }

    public void setHasGyro(int hasGyro) {
        this.hasGyro = hasGyro;
    }

    public int getHasTemp() {
        return hasTemp;
    }

    public void setHasTemp(int hasTemp) {
        this.hasTemp = hasTemp;
    }

    public int getHasPressure() {
        return hasPressure;
    }

    public void setHasPressure(int hasPressure) {
        this.hasPressure = hasPressure;
    }

    public int getHasMag() {
        return hasMag;
    }

    public void setHasMag(int hasMag) {
        this.hasMag = hasMag;
    }

    public int getHasW4m() {
        return hasW4m;
    }

    public void setHasW4m(int hasW4m) {
        this.hasW4m = hasW4m;
    }

    public int getHasGsv() {
        return hasGsv;
    }

    public void setHasGsv(int hasGsv) {
        this.hasGsv = hasGsv;
    }

    public int getPulseFreq() {
        return pulseFreq;
    }

    public void setPulseFreq(int pulseFreq) {
        this.pulseFreq = pulseFreq;
    }

    public int getGyroFreq() {
        return gyroFreq;
    }

    public void setGyroFreq(int gyroFreq) {
        this.gyroFreq = gyroFreq;
    }

    public int getGpsFreq() {
        return gpsFreq;
    }

    public void setGpsFreq(int gpsFreq) {
        this.gpsFreq = gpsFreq;
    }

    public int getAccFreq() {
        return accFreq;
    }

    public void setAccFreq(int accFreq) {
        this.accFreq = accFreq;
    }

    public int getW4mFreq() {
        return w4mFreq;
    }

    public void setW4mFreq(int w4mFreq) {
        this.w4mFreq = w4mFreq;
    }
}
