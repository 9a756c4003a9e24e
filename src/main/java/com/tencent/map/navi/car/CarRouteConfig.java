/*
 * Top-level route styling that pairs one color config for the main route with one for accompanying
 * routes. createConfig is the only way to get an instance, and it fills both slots from
 * CarRouteColorConfig's factories. The setters ignore null, so both getters keep returning a
 * config.
 */
package com.tencent.map.navi.car;

public final class CarRouteConfig {

    // 主路线
    private CarRouteColorConfig mainRouteColorConfig;
    // 备选路线
    private CarRouteColorConfig accompanyRouteColorConfig;

    private CarRouteConfig() {
    }

    public static CarRouteConfig createConfig() {
        return new CarRouteConfig()
                .setMainRouteColorConfig(CarRouteColorConfig.createMainRouteConfig())
                .setAccompanyRouteColorConfig(CarRouteColorConfig.createAccompanyRouteConfig());
    }

    /**
     * Passing null leaves the current config in place rather than clearing it.
     */
    public CarRouteConfig setMainRouteColorConfig(CarRouteColorConfig mainRouteColorConfig) {
        if (mainRouteColorConfig != null){
            this.mainRouteColorConfig = mainRouteColorConfig;
        }
        return this;
    }

    public CarRouteConfig setAccompanyRouteColorConfig(CarRouteColorConfig accompanyRouteColorConfig) {
        if (accompanyRouteColorConfig != null){
            this.accompanyRouteColorConfig = accompanyRouteColorConfig;
        }
        return this;
    }

    public CarRouteColorConfig getMainRouteColorConfig() {
        return mainRouteColorConfig;
    }

    public CarRouteColorConfig getAccompanyRouteColorConfig() {
        return accompanyRouteColorConfig;
    }
}
