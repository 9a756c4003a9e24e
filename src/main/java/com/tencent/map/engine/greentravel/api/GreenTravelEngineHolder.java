/*
 * Creates a guidance engine for a numeric type when constructed and hands it out. Every type
 * yields a RouteNavigationEngine, and its backend is chosen by setEngineType.
 */
package com.tencent.map.engine.greentravel.api;

import com.tencent.map.engine.greentravel.internal.RouteNavigationEngine;

public class GreenTravelEngineHolder {
    private TypedEngine engine;

    public GreenTravelEngineHolder() {
        // The default type 2 makes RouteNavigationEngine create a bicycle backend with advanced
        // set to true.
        this(2);
    }

    public GreenTravelEngineHolder(int type) {
        engine = new EngineFactory().createEngine(type);
    }

    public TypedEngine getEngine() {
        return engine;
    }

    static class EngineFactory {
        public TypedEngine createEngine(int type) {
            TypedEngine engine = new RouteNavigationEngine();
            engine.setEngineType(type);
            return engine;
        }
    }

    public interface TypedEngine extends GreenTravelApi {
        void setEngineType(int type);
    }
}
