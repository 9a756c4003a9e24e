/*
 * An immutable set of six color ints named smooth, slow, verySlow, unknown, jam and erase, created
 * only through its Builder. Static factories return builders already loaded with preset values for
 * main and accompanying routes, fill and stroke, day and night. Callers may override single colors
 * before build(). build copies the builder's values into final fields, so later builder changes
 * never reach palettes already built.
 */
package com.tencent.map.navi.car;

public final class CarRouteColorPalette {

    private final int smooth;
    private final int slow;
    private final int verySlow;
    private final int unknown;
    private final int jam;
    private final int erase;

    /**
     * Copies all six fields from the builder; the Builder constructor is private, so builders come
     * from the factories below, which set every color.
     */
    private CarRouteColorPalette(Builder builder) {
        this.smooth = builder.smooth;
        this.slow = builder.slow;
        this.verySlow = builder.verySlow;
        this.unknown = builder.unknown;
        this.jam = builder.jam;
        this.erase = builder.erase;
    }

    /**
     * The day and night main fill presets hold identical values, so either gives the same palette.
     */
    public static Builder createDayMainBuilder() {
        return new Builder()
                .setSmooth(0XFF00CC66)
                .setSlow(0XFFF5CC00)
                .setVerySlow(0XFFF24854)
                .setUnknown(0XFF4E8CFF)
                .setJam(0XFF992529)
                .setErase(0XFFC2C2C2);
    }

    public static Builder createNightMainBuilder() {
        return new Builder()
                .setSmooth(0XFF00CC66)
                .setSlow(0XFFF5CC00)
                .setVerySlow(0XFFF24854)
                .setUnknown(0XFF4E8CFF)
                .setJam(0XFF992529)
                .setErase(0XFFC2C2C2);
    }

    /**
     * Accompanying-route fill for day; every preset in this class shares the same erase color.
     */
    public static Builder createAccompanyDayFillBuilder() {
        return new Builder()
                .setSmooth(0XFFAFDBC7)
                .setSlow(0XFFFBEE99)
                .setVerySlow(0XFFFBB6BB)
                .setUnknown(0XFFBFD6FF)
                .setJam(0XFFD6A8A9)
                .setErase(0XFFC2C2C2);
    }

    /**
     * Accompanying-route fill for night, with its own values for the five traffic colors.
     */
    public static Builder createAccompanyNightFillBuilder() {
        return new Builder()
                .setSmooth(0XFF3A6050)
                .setSlow(0XFF817C53)
                .setVerySlow(0XFF6B4043)
                .setUnknown(0XFF223D6F)
                .setJam(0XFF4D2B2C)
                .setErase(0XFFC2C2C2);
    }

    /**
     * The day and night main stroke presets also hold identical values.
     */
    public static Builder createDayMainStrokeBuilder() {
        return new Builder()
                .setSmooth(0XFF009449)
                .setSlow(0XFFCF9D08)
                .setVerySlow(0XFFCC2934)
                .setUnknown(0XFF3D6FCC)
                .setJam(0XFF751316)
                .setErase(0XFFC2C2C2);
    }

    public static Builder createNightMainStrokeBuilder() {
        return new Builder()
                .setSmooth(0XFF009449)
                .setSlow(0XFFCF9D08)
                .setVerySlow(0XFFCC2934)
                .setUnknown(0XFF3D6FCC)
                .setJam(0XFF751316)
                .setErase(0XFFC2C2C2);
    }

    public static Builder createAccompanyDayStrokeBuilder() {
        return new Builder()
                .setSmooth(0XFF8BB8A3)
                .setSlow(0XFFE1D29C)
                .setVerySlow(0XFFE3AAAE)
                .setUnknown(0XFFABBDE0)
                .setJam(0XFFC8A1A2)
                .setErase(0XFFC2C2C2);
    }

    /**
     * Accompanying-route stroke for night; its jam value is the same as the accompanying night
     * fill's jam.
     */
    public static Builder createAccompanyNightStrokeBuilder() {
        return new Builder()
                .setSmooth(0XFF438268)
                .setSlow(0XFFA59D5A)
                .setVerySlow(0XFFA25A5F)
                .setUnknown(0XFF804C4E)
                .setJam(0XFF4D2B2C)
                .setErase(0XFFC2C2C2);
    }

    public int getSmooth() {
        return smooth;
    }

    public int getSlow() {
        return slow;
    }

    public int getVerySlow() {
        return verySlow;
    }

    public int getUnknown() {
        return unknown;
    }

    public int getJam() {
        return jam;
    }

    public int getErase() {
        return erase;
    }

    /**
     * A mutable, reusable builder; each build() returns a new snapshot, so one builder can yield
     * several palettes with different overrides.
     */
    public static class Builder {
        private int smooth;
        private int slow;
        private int verySlow;
        private int unknown;
        private int erase;
        private int jam;

        /**
         * Private, so builders are reached only through the preset factories and every field
         * starts from a preset.
         */
        private Builder() {
        }

        public CarRouteColorPalette build(){
            return new CarRouteColorPalette(this);
        }

        public Builder setSmooth(int smooth) {
            this.smooth = smooth;
            return this;
        }

        public Builder setSlow(int slow) {
            this.slow = slow;
            return this;
        }

        public Builder setVerySlow(int verySlow) {
            this.verySlow = verySlow;
            return this;
        }

        public Builder setUnknown(int unknown) {
            this.unknown = unknown;
            return this;
        }

        public Builder setJam(int jam) {
            this.jam = jam;
            return this;
        }

        public Builder setErase(int erase) {
            this.erase = erase;
            return this;
        }
    }
}
