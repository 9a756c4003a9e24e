/*
 * Sits between a navigation location source and one LocationControllerListener, forwarding fixes
 * and GPS state only while the controller is started. The constructor's mode picks the source: 0
 * builds a DefaultLocationSource, 1 a SimulateGpsProvider, and any other value leaves no source.
 * start() wires the source's callbacks and a GpsSignalMonitor to this controller, and stop()
 * unhooks and releases them. Raw fixes go in through applyLocation; the source reports back
 * through dispatchLocation, which caches a copy as the fused location and notifies the listener.
 * The stopped flag gates every path, so callbacks that arrive after stop() are ignored.
 */
package com.tencent.map.location;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.location.gpsmonitor.GpsSignalMonitor;
import com.tencent.map.util.StringUtils;

public class LocationController {
    private NavLocationSource provider;
    private GpsSignalMonitor gpsSource;
    private NavLocation fusedLocation;
    private NavLocation lastLocation;
    private LocationControllerListener listener;
    private Route route;
    private final int mode;
    /**
     * Starts true, so the first status 0 from the source counts as a change and fires
     * onGpsFixChanged(false).
     */
    private boolean gpsAvailable = true;
    /**
     * Starts at 0, a value updateGpsStatus never produces, so the first status update always
     * reaches the listener.
     */
    private int mGpsStatus = 0;
    private boolean stopped = false;
    /**
     * Starts at 0, so a first fix whose RSSI is also 0 does not fire onGpsRssiChanged.
     */
    private int lastRssi = 0;

    public LocationController(int mode) {
        this.mode = mode;
    }

    public void setRoute(Route route) {
        this.route = route;
    }

    public boolean isGpsMode() {
        return this.mode == 0;
    }

    public synchronized void start(final LocationControllerListener listener) {
        stopped = false;
        this.listener = listener;
        // Every start() builds a new monitor. Its callbacks are renamed when forwarded: recovered
        // goes to onGpsEnabled, stabilized to onGpsDisabled, and a weak-count change to
        // onGpsSignalChanged.
        gpsSource = new GpsSignalMonitor(new GpsSignalMonitor.GpsSignalListener() {
            public void onGpsWeakNotify() {
                if (!stopped && LocationController.this.listener != null) {
                    LocationController.this.listener.onGpsWeakNotify();
                }
            }

            public void onGpsRecovered() {
                if (!stopped && LocationController.this.listener != null) {
                    LocationController.this.listener.onGpsEnabled();
                }
            }

            public void onWeakCountChanged(int count) {
                if (!stopped && LocationController.this.listener != null) {
                    LocationController.this.listener.onGpsSignalChanged(count);
                }
            }

            public void onGpsStabilized() {
                if (!stopped && LocationController.this.listener != null) {
                    LocationController.this.listener.onGpsDisabled();
                }
            }
        });
        // stop() nulls the source, so a start() after a stop() builds a new one. An unknown mode
        // gives null here, and the wiring below is then skipped.
        if (provider == null) {
            this.provider = createProvider(mode);
        }
        if (provider != null) {
            provider.setGpsStatusListener(new GpsStatusListener() {
                public void onGpsStatusChanged(int status) {
                    LocationController.this.updateGpsStatus(status);
                }
            });
            provider.setLocationListener(new NavLocationListener() {
                public void onLocationChanged(NavLocation location) {
                    LocationController.this.dispatchLocation(location);
                }
            });
            provider.setRoute(route);
        }
    }

    public synchronized void stop() {
        // Set before the listeners are cleared, so a callback already running on another thread
        // sees the stop and does not use the old listener.
        stopped = true;
        listener = null;
        if (provider != null) {
            this.provider.setGpsStatusListener(null);
            this.provider.setLocationListener(null);
            this.provider.release();
            this.provider = null;
            
        }
        if (gpsSource != null) {
            this.gpsSource.stop();
            this.gpsSource = null;
        }
    }

    /**
     * Only fixes with status 0 in GPS mode are used. An empty fusion provider is filled from the
     * raw provider, and lastLocation is recorded before the source code is tagged. Each known
     * fusion provider maps to a source code: GPS 0, network 10, network-DR 11, GPS-DR 12. A start
     * location is relabelled as GPS with source 2, and an unknown provider keeps its existing
     * source. The tagged fix is then passed to the source.
     */
    public void applyLocation(NavLocation location) {
        if (!stopped) {
            if (location != null && location.getStatus() == 0) {
                if (this.isGpsMode()) {
                    if (StringUtils.isEmpty(location.getFusionProvider())) {
                        location.setFusionProvider(location.getProvider());
                    }

                    this.lastLocation = location;
                    if (NavLocation.GPS_PROVIDER.equals(location.getFusionProvider())) {
                        location.setSource(0);
                    } else if (NavLocation.NETWORK_PROVIDER.equals(location.getFusionProvider())) {
                        location.setSource(10);
                    } else if (NavLocation.GPS_DR_PROVIDER.equals(location.getFusionProvider())) {
                        location.setSource(12);
                    } else if (NavLocation.NETWORK_DR_PROVIDER.equals(location.getFusionProvider())) {
                        location.setSource(11);
                    } else if (NavLocation.START_LOCATION_PROVIDER.equals(location.getFusionProvider())) {
                        location.setFusionProvider(NavLocation.GPS_PROVIDER);
                        location.setSource(2);
                    }

                    if (this.provider != null) {
                        this.provider.onLocationChanged(location);
                    }

                }
            }
        }
    }

    /**
     * Only "gps" status updates in GPS mode are used. Statuses 0, 1, 3 and 4 pass through
     * unchanged, while -1 and any value outside -1..4 collapse to 2. For example, a status of 7
     * becomes 2 and is never forwarded.
     */
    public void onStatusUpdate(String provider, int status, String detail) {
        if (!stopped && this.isGpsMode()) {
            if ("gps".equals(provider)) {

            int outStatus;
            switch(status) {
                case -1:
                    outStatus = 2;
                    break;
                case 0:
                    outStatus = 0;
                    break;
                case 1:
                    outStatus = 1;
                    break;
                case 2:
                    outStatus = 2;
                    break;
                case 3:
                    outStatus = 3;
                    break;
                case 4:
                    outStatus = 4;
                    break;
                default:
                    outStatus = 2;
            }

            // status 2 is not forwarded to the provider
            if (this.provider != null && outStatus != 2) {
                this.provider.onGpsStatusChanged(outStatus);
            }

            }

        }
    }

    /**
     * Lazy fallback chain: the copy cached by dispatchLocation first, then the source's current
     * location, then a location derived from the route. Once non-null, the value changes only when
     * a new fix is dispatched.
     */
    public NavLocation getFusedLocation() {
        if (fusedLocation == null && this.provider != null) {
            this.fusedLocation = this.provider.getLocation();
        }

        if (fusedLocation == null) {
            fusedLocation = NavLocation.fromRoute(this.route);
        }

        return fusedLocation;
    }

    /**
     * Goes straight to the listener and bypasses the source, so applyLocation's source tagging
     * does not happen here.
     */
    public void pushLocation(NavLocation location) {
        dispatchLocation(location);
    }

    private NavLocationSource createProvider(int type) {
        switch(type) {
            case 0:
                return new DefaultLocationSource();
            case 1:
                return new SimulateGpsProvider();
            default:
                return null;
        }
    }


    private void dispatchLocation(NavLocation location) {
        if (!stopped && location != null) {
            // An RSSI change is reported only for GPS or network fixes, so fixes from other
            // providers never update lastRssi.
            if (this.lastRssi != location.getGPSRssi() && (NavLocation.GPS_PROVIDER.equals(location.getProvider()) || NavLocation.NETWORK_PROVIDER.equals(location.getProvider()))) {
                this.lastRssi = location.getGPSRssi();
                if (this.listener != null) {
                    this.listener.onGpsRssiChanged(this.lastRssi);
                }
            }

            this.fusedLocation = location.copy();
            

            if (this.listener != null) {
                this.listener.onLocationUpdate(location);
            }

            // The monitor is fed only by GPS-provider fixes with an RSSI of at least 1.
            if (this.gpsSource != null && NavLocation.GPS_PROVIDER.equals(location.getProvider())) {
                if (location.getGPSRssi() >= 1) {
                    this.gpsSource.onGpsEvent();
                }
            }
        }
    }

    /**
     * Two things are derived from status. Availability is any status other than 0. The reported
     * status is 1 for source status 0 or 4, and 2 otherwise. Each is sent to the listener only
     * when it changes. For example, 4 then 0 gives one onGpsStatusChanged(1), then
     * onGpsFixChanged(false) with no second status event.
     */
    private void updateGpsStatus(int status) {
        if (!stopped) {
            boolean oldEnabled = gpsAvailable;
            gpsAvailable = status != 0;
            int newStatus = this.mGpsStatus;
            switch(status) {
                case 0:
                    newStatus = 1;
                    break;
                case 4:
                    newStatus = 1;
                    break;
                default:
                    newStatus = 2;
            }

            if (oldEnabled != gpsAvailable) {
                if (this.listener != null) {
                    this.listener.onGpsFixChanged(gpsAvailable);
                }
            }

            if (this.mGpsStatus != newStatus) {
                this.mGpsStatus = newStatus;
                if (this.listener != null) {
                    this.listener.onGpsStatusChanged(this.mGpsStatus);
                }
            }

        }
    }
}
