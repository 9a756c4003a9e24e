/*
 * Turns GPS fixes, NMEA sentences and satellite status into SensorFrame objects and publishes each
 * one to observers. Fixes arrive in onLocationChanged and are posted as LOCATION_CHANGED messages;
 * handleMessage then copies them into frames entry 4. The GpsEventThread listener sends GGA and
 * RMC sentences into two private copies of frames entry 8. It sums satellite status into frames
 * entry 7: counts, average SNR, SNR-weighted direction components and a GpsQuality score. When
 * logging is enabled, raw data also goes to FileLogger under the tags NMEA, GPS_L, GPS_S and
 * GPS_SC, whose layouts start writes first.
 */
package location.core;

import android.content.Context;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/**
 * 定位提供者实现类.
 */
public class GpsVdrProvider extends BaseHandlerTask implements LocationListener {

	/**
	 * Null if getSystemService threw. start and stop check for this, and locationTask is posted
	 * only when it is non-null.
	 */
	private LocationManager locationManager;

	/**
	 * Passed back into getGpsStatus so the platform can refill the same object on each satellite
	 * event instead of creating a new one.
	 */
	private GpsStatus gpsStatus;

    private Runnable locationTask;

    private GpsEventThread eventThread = new GpsEventThread();
    
    /**
     * GGA and RMC each get their own copy of frames entry 8, so one kind of sentence never
     * overwrites the other. Each copy is reused and published again, so an observer that keeps a
     * reference sees it change.
     */
    private GpsEventThread.GpsEventListener gpsListener = new GpsEventThread.GpsEventListener() {

        SensorFrame ggaFrame;
        SensorFrame rmcFrame;

        {
            ggaFrame = SensorFrame.frames.get(8).copy();
            rmcFrame = ggaFrame.copy();
        }

        @Override
        public void onNmeaSentence(long timestamp, String nmea) {
            // NMEA lines are not logged in AR_NAVI mode. GPS_S and GPS_SC logging below checks
            // only isLogEnabled.
            if (AppConfig2.config.isLogEnabled() && AppConfig2.navMode != AppConfig2.NavMode.AR_NAVI) {
                FileLogger.log("NMEA", timestamp + ";" + nmea);
            }

            // The header is the text before the first comma: "$GPGGA,..." gives pos 6 and header
            // "$GPGGA", which passes the length-over-5 test. A null sentence, no comma (pos -1) or
            // a leading comma (pos 0) each give a null header, and the sentence is ignored.
            int pos = (null == nmea ? 0 : nmea.indexOf(","));
            String header = (pos <= 0 ? null : nmea.substring(0, pos).trim());

            if (null != header && header.length() > 5 && (header.contains("GGA") || header.contains("RMC"))) {
                SensorFrame gpsNmeaFrame = header.contains("GGA") ? ggaFrame : rmcFrame;
                // CR and LF are stripped only from the published copy; the logged NMEA line above
                // keeps them.
                gpsNmeaFrame.update(8, timestamp, null, null, nmea.replaceAll("\r|\n", ""));
                publish(gpsNmeaFrame);
            }
        }

        @Override
        public void onGpsStatusChanged(int event) {
            reportGpsStatus(event);
        }

        private void reportGpsStatus(int event) {
            try {
                if (LocationLog.isDebug()) {
                    LocationLog.log("VdrGpsPro", "onGpsStatusChanged:" + event);
                }

                // Only satellite-status events update frames; all other events are only
                // debug-logged.
                if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS && null != locationManager) {
                    long ts = System.currentTimeMillis();

                    gpsStatus = locationManager.getGpsStatus(gpsStatus);

                    Iterable<GpsSatellite> gssList = (null == gpsStatus ? null : gpsStatus.getSatellites());
                    Iterator<GpsSatellite> it = null == gssList ? null : gssList.iterator();
                    
                    // Cleared on each event, then filled with one
                    // "prn,snr,azimuth,elevation,used,ephemeris,almanac;" entry per visible
                    // satellite.
                    satelliteInfo.setLength(0);

                    float sumSnr = 0.0f;
                    float a1 = 0.0f, a2 = 0.0f;
                    int pSateCount = 0;
                    int pFixCount = 0;
                    while (null != it && it.hasNext()) {
                        GpsSatellite gs = it.next();

                        if (gs.usedInFix()) {
                            pFixCount += 1;
                        }

                        pSateCount += 1;

                        String str = String.format(Locale.ENGLISH, "%d,%.4f,%.4f,%.4f,%d,%d,%d;"
                                , gs.getPrn()
                                , gs.getSnr()
                                , gs.getAzimuth()
                                , gs.getElevation()
                                , gs.usedInFix() ? 1 : 0
                                , gs.hasEphemeris() ? 1 : 0
                                , gs.hasAlmanac() ? 1 : 0
                        );

                        satelliteInfo.append(str);

                        double snr = gs.getSnr();
                        
                        // a1 sums snr*cos(elevation)*cos(azimuth) and a2 sums
                        // snr*cos(elevation)*sin(azimuth). For two satellites at SNR 30, elevation
                        // 0 and azimuths 0 and 90, a1 = 30 and a2 = 30 before they are divided.
                        double ar = Math.toRadians(gs.getAzimuth());
                        double cosi = Math.cos(Math.toRadians(gs.getElevation()));
                        sumSnr += snr;
                        a1 += snr * cosi * Math.cos(ar);
                        a2 += snr * cosi * Math.sin(ar);
                    }

                    // Dividing by the SNR sum gives an SNR-weighted mean; the example above gives
                    // a1 = a2 = 30/60 = 0.5. With no satellites, or when every SNR is 0, both
                    // become 0 rather than dividing by zero.
                    a1 = (sumSnr == 0 ? 0.0f : a1 / sumSnr);
                    a2 = (sumSnr == 0 ? 0.0f : a2 / sumSnr);

                    // The average covers every visible satellite, not only those used in the fix.
                    float avgSnr = (pSateCount == 0 ? 0.0f : sumSnr / pSateCount);

                    // a2 (sine sum) is passed before a1 (cosine sum), in the same order as the
                    // "totalSin,totalCos" fields of the GPS_SC line.
                    float gpsQuality = GpsQuality.calculate(ts, pSateCount, pFixCount, avgSnr, a2, a1);

                    String gpsStatusInfo = String.format(Locale.ENGLISH, "%d,%d,%d,%.8f,%.8f,%.8f,%.8f"
                            , ts
                            , pFixCount
                            , pSateCount
                            , avgSnr
                            , a2
                            , a1
                            , gpsQuality
                    );
                    
                    if (AppConfig2.config.isLogEnabled()) {
                        FileLogger.log("GPS_S", pFixCount + "," + pSateCount + ";" + satelliteInfo.toString());
                        FileLogger.log("GPS_SC", gpsStatusInfo);
                    }
                    
                    if (LocationLog.isDebug()) {
                        LocationLog.log("VdrGpsPro", "gps status info:" + gpsStatusInfo);
                    }

                    // The shared frames entry itself is written in place and published, not a
                    // copy. Its values array must hold at least six slots.
                    SensorFrame sensorFrame = SensorFrame.frames.get(7);
                    float[] values = sensorFrame.getValues();
                    values[0] = pSateCount;
                    values[1] = pFixCount;
                    values[2] = avgSnr;
                    values[3] = a2;
                    values[4] = a1;
                    values[5] = gpsQuality;
                    sensorFrame.update(7, ts, values, null);
                    publish(sensorFrame);
                }
            } catch (Throwable e) {
                if (LocationLog.isDebug()) {
                    LocationLog.log("VdrGpsPro", "onGpsStatusChanged error.", e);
                }
            }
        }

        StringBuilder satelliteInfo = new StringBuilder();
    };

    public GpsVdrProvider() {
        try {
            locationManager = (LocationManager) AppContext.getContext().getSystemService(Context.LOCATION_SERVICE);
        } catch (Throwable e) {
            locationManager = null;
            if (LocationLog.isDebug()) {
                LocationLog.log("VdrGpsPro", "LocationManager is null", e);
            }
        }

        // Asks for GPS updates every 1000 ms with no minimum distance. They are delivered on the
        // looper of whatever thread runs this task, so the handler that start posts it to decides
        // where onLocationChanged runs.
        locationTask = new Runnable() {
            @Override
            public void run() {
                try {
                    locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER
                            , 1000
                            , 0
                            , GpsVdrProvider.this
                            , Looper.myLooper()
                    );
                } catch (Throwable e) {
                    if (LocationLog.isDebug()) {
                        LocationLog.log("VdrGpsPro", "add gps location listener error.", e);
                    }
                }
            }
        };
    }

    @Override
	public int start(Looper looper) {
        try {
            if (AppConfig2.config.isLogEnabled()) {
                FileLogger.log("LOG", "NMEA:time;NMEA String");
                FileLogger.log("LOG", "GPS_L:time,lat,lng,alt,acc,speed,bearing(WGS84)");
                FileLogger.log("LOG", "GPS_S:fixCount,sateCount;prn,snr,azimuth,elevation,usedInFix,hasEphemeris,hasAlmanac;...");
                FileLogger.log("LOG", "GPS_SC:time,fixCount,sateCount,avgSnr,totalSin,totalCos,scaleFactor");
            }

            if (null != locationManager) {
                // On API 24 and above the request runs on the main looper; below that it runs on
                // this task's own handler.
                Handler hl = Build.VERSION.SDK_INT >= 24 ? new Handler(Looper.getMainLooper()) : getHandler();
                HandlerUtil.post(hl, locationTask);
            }

            // The listener feeds the NMEA and status callbacks above; stop calls eventThread.stop.
            eventThread.register(6, gpsListener, looper);

            // Returns 0 once setup succeeds and 1 if any step throws. A failure inside
            // locationTask is caught there and does not change this result.
            return 0;
        } catch (Throwable e) {
            if (LocationLog.isDebug()) {
                LocationLog.log("VdrGpsPro", "startup: add gps status listener error.", e);
            }
            return 1;
        }
	}

	@Override
	public void stop() {
		try {
            if (null != locationManager) {
                locationManager.removeUpdates(this);
            }
			eventThread.stop();
		} catch (Throwable e) {
			if (LocationLog.isDebug()) {
				LocationLog.log("VdrGpsPro", "shutdown: can not remove location listener", e);
			}
		}
	}

    @Override
    public void handleMessage(android.os.Message msg) {
        switch (msg.what) {
        // Runs on the task handler. The timestamp is the time of handling, not location.getTime(),
        // which only the GPS_L log line records. values holds altitude, accuracy, speed, bearing
        // and the set_is_vdr_use_gps diagnostic (default true); doubles holds latitude and
        // longitude.
        case LOCATION_CHANGED: {
            Location location = (Location) msg.obj;
            SensorFrame mvdf = SensorFrame.frames.get(4);

            if (null != mvdf) {
                long ts = System.currentTimeMillis();
                float[] values = mvdf.getValues();
                values[0] = (float) location.getAltitude();
                values[1] = location.getAccuracy();
                values[2] = location.getSpeed();
                values[3] = location.getBearing();
                values[4] = ConvertUtil.booleanToFloat(Diagnostics.getBoolean("set_is_vdr_use_gps", Boolean.valueOf(true)).booleanValue());
                double[] doubles = mvdf.getDoubles();
                doubles[0] = location.getLatitude();
                doubles[1] = location.getLongitude();

                mvdf.update(mvdf.getType(), ts, values, doubles);
                publish(mvdf);
            }
        }
        break;
        }
    }

    /**
     * Message code shared by onLocationChanged, which sends it, and handleMessage, which handles
     * it.
     */
    private static final int LOCATION_CHANGED = 1001;
    
	@Override
	public void onLocationChanged(Location location) {
        // Ignores null fixes and fixes from any provider other than GPS.
        if (null == location || !LocationManager.GPS_PROVIDER.equals(location.getProvider())) return;

        try {
            // isFake can be true only on API 18 and above, where the mock flag exists; on older
            // versions every GPS fix passes.
            boolean isFake = !AppConfig2.config.isSimulated()
                            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                            && location.isFromMockProvider();

            // mock locations are dropped unless simulation is enabled
            if (!isFake) {
                // The Location object itself is handed to the handler, which reads it later on its
                // own thread.
                HandlerUtil.sendMessage(getHandler(), LOCATION_CHANGED, 0, 0, location);

                if (AppConfig2.config.isLogEnabled()) {
                    FileLogger.log("GPS_L"
                            ,String.format(Locale.ENGLISH, "%d,%.8f,%.8f,%.2f,%.2f,%.2f,%.2f"
                                    , location.getTime()
                                    , location.getLatitude()
                                    , location.getLongitude()
                                    , location.getAltitude()
                                    , location.getAccuracy()
                                    , location.getSpeed()
                                    , location.getBearing()
                            ));
                }
            }

            // This debug line is written even for dropped mock fixes, and it reports the mock
            // flag.
            if (LocationLog.isDebug()) {
                LocationLog.log("VdrGpsPro", "onGpsLocationChanged[vdr]:" + DateUtil.getFormat("yyyy-MM-dd kk:mm:ss").format(new Date(location.getTime()))
                        + String.format(Locale.ENGLISH, ",%d,%.6f,%.6f,%.2f,%.2f,%.2f,%.2f,%s,%d,%s"
                        , location.getTime()
                        , location.getLatitude()
                        , location.getLongitude()
                        , location.getAltitude()
                        , location.getAccuracy()
                        , location.getSpeed()
                        , location.getBearing()
                        , location.getProvider()
                        , (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? location.getElapsedRealtimeNanos() : 0L)
                        , (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? Boolean.toString(location.isFromMockProvider())
                                : "unknown")
                ));
            }
        } catch (Throwable e) {
            if (LocationLog.isDebug()) {
                LocationLog.log("VdrGpsPro", "onLocationChanged:" + location.toString(), e);
            }
        }
	}

	/**
	 * Status and provider enable/disable callbacks only write debug logs; they change no frame.
	 */
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
        if (LocationLog.isDebug()) {
            LocationLog.log("VdrGpsPro", "onStatusChanged:" + provider + "," + status);
        }
    }

	@Override
	public void onProviderEnabled(String provider) {
        if (LocationLog.isDebug()) {
            LocationLog.log("VdrGpsPro", "onProviderEnabled:" + provider);
        }
    }

	@Override
	public void onProviderDisabled(String provider) {
        if (LocationLog.isDebug()) {
            LocationLog.log("VdrGpsPro", "onProviderDisabled:" + provider);
        }
    }

    /**
     * Marks the task changed, then notifies observers with the frame; callers reuse frame objects,
     * so observers get the same instance on later updates.
     */
    private void publish(SensorFrame sensorFrame) {
        setChanged();
        notifyObservers(sensorFrame);
    }
    
    @Override
    public String getName() {
        return "VdrGpsPro";
    }
}
