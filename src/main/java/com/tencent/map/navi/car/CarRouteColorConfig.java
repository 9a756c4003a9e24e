/*
 * Groups four route palettes (fill and stroke, for day and night) into one object. Two factories
 * fill all four slots from CarRouteColorPalette's preset builders, one for the main route and one
 * for an accompanying route. The constructor is private, so instances come only from those
 * factories and every slot starts non-null. The setters ignore null and return this, so that stays
 * true through any chain of overrides.
 */
package com.tencent.map.navi.car;

public class CarRouteColorConfig {


    private CarRouteColorPalette dayRouteColor;
    private CarRouteColorPalette nightRouteColor;
    private CarRouteColorPalette dayRouteStrokeColor;
    private CarRouteColorPalette nightRouteStrokeColor;


    /**
     * Private so that no caller can hold an instance whose palettes are null; use a factory
     * instead.
     */
    private CarRouteColorConfig() {
    }

    /**
     * Each preset builder is built at once, so the config holds finished, immutable palettes
     * rather than builders that could still change.
     */
    public static CarRouteColorConfig createMainRouteConfig() {
       return  new CarRouteColorConfig()
               .setDayRouteColor(CarRouteColorPalette.createDayMainBuilder().build())
               .setDayRouteStrokeColor(CarRouteColorPalette.createDayMainStrokeBuilder().build())
               .setNightRouteColor(CarRouteColorPalette.createNightMainBuilder().build())
               .setNightRouteStrokeColor(CarRouteColorPalette.createNightMainStrokeBuilder().build());
    }

    public static CarRouteColorConfig createAccompanyRouteConfig() {
        return  new CarRouteColorConfig()
                .setDayRouteColor(CarRouteColorPalette.createAccompanyDayFillBuilder().build())
                .setDayRouteStrokeColor(CarRouteColorPalette.createAccompanyDayStrokeBuilder().build())
                .setNightRouteColor(CarRouteColorPalette.createAccompanyNightFillBuilder().build())
                .setNightRouteStrokeColor(CarRouteColorPalette.createAccompanyNightStrokeBuilder().build());
    }

    public CarRouteColorConfig setDayRouteColor(CarRouteColorPalette dayColor) {
        // A null argument is ignored and the previous palette is kept; the setter never clears a
        // slot.
        if (dayColor != null){
            this.dayRouteColor = dayColor;
        }
        return this;
    }

    public CarRouteColorConfig setNightRouteColor(CarRouteColorPalette nightColor) {
        if (nightColor != null){
            this.nightRouteColor = nightColor;
        }
        return this;
    }

    public CarRouteColorConfig setDayRouteStrokeColor(CarRouteColorPalette dayColor) {
        if (dayColor != null){
            this.dayRouteStrokeColor = dayColor;
        }
        return this;
    }

    public CarRouteColorConfig setNightRouteStrokeColor(CarRouteColorPalette nightColor) {
        if (nightColor != null){
            this.nightRouteStrokeColor = nightColor;
        }
        return this;
    }

    public CarRouteColorPalette getDayRouteColor() {
        return dayRouteColor;
    }

    public CarRouteColorPalette getNightRouteColor() {
        return nightRouteColor;
    }

    public CarRouteColorPalette getDayRouteStrokeColor() {
        return dayRouteStrokeColor;
    }

    public CarRouteColorPalette getNightRouteStrokeColor() {
        return nightRouteStrokeColor;
    }
}
