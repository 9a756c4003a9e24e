/*
 * Runs the dead-reckoning pipeline for a set of LocListener callbacks. requestUpdates checks the
 * device sensors, starts this task on the th_tx_vdr looper and schedules a repeating poll on a
 * handler built from the caller's looper. startListening starts the GPS, fallback and sensor
 * sources, which report to update() as Observer. update() forwards every frame to this task's
 * handler for VdrProxy.feed, keeps the latest type-4 frame and watches accelerometer gaps. The
 * poll reads VdrProxy.getState, reports status changes and fills one shared Location for the
 * listeners.
 */
package location.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CopyOnWriteArrayList;

public class TxVdrImpl extends BaseHandlerTask implements NavRegistry.Callback, Observer {

    private CopyOnWriteArrayList<LocListener> listeners = new CopyOnWriteArrayList<>();
    private BaseHandlerTask fallbackProvider;
    private Handler handler;
    private AndroidSensorProvider sensorSource;
    private GpsVdrProvider gpsSource;
    private FileLogger debugLogger;
    private VdrProxy vdrProxy;
    /**
     * One Location reused by every poll: listeners get the same object each time and it is
     * overwritten on the next poll.
     */
    private Location location;

    /**
     * Latest type-4 frame, merged in place after the first copy; its doubles are read as latitude
     * and longitude.
     */
    private SensorFrame lastVdrData = null;
    /**
     * 0 means no type-1 frame since startListening, which skips the gap check.
     */
    private volatile long lastTimestamp = 0;

    private Runnable updateTask;
    /**
     * startListening sets Integer.MIN_VALUE so the first poll finds a change and reports the
     * current status.
     */
    private volatile int vdrStatus;

    public TxVdrImpl(Context context) {
        AppContext.init(context);
        if (fallbackProvider == null) {
            this.sensorSource = new AndroidSensorProvider(context);
        }
        this.gpsSource = new GpsVdrProvider();
        this.vdrProxy = new VdrProxy();
        this.location = new Location(LocationManager.GPS_PROVIDER);
        this.updateTask = new Runnable() {
            @Override
            public void run() {
                // Re-arms itself first, removing any pending copy so only one poll stays queued.
                if (!AppConfig2.config.isFixedTime()) {
                    HandlerUtil.remove(handler, updateTask);
                    HandlerUtil.postDelayed(handler, updateTask, AppConfig2.config.getInterval());
                }                
                double[] result = vdrProxy.getState();
                // Slot 7 holds the status; a null state, returned while VdrProxy is not running,
                // becomes -1.
                int status = result==null ? -1 : (int)result[7];
                if (vdrStatus != status){
                    if (LocationLog.isEnabled()) LocationLog.info("TxVdrImpl", "vdr status changed:" + vdrStatus + "," + status);
                    vdrStatus = status;
                    //直接传递状态回调
                    for(LocListener listener : listeners) {
                        listener.onStatus(vdrStatus, AppConfig2.statusDescs.get(vdrStatus));
                    }
                    
                    // Status 1 schedules the first parameter save after ten seconds; handleMessage
                    // then repeats it every five minutes.
                    if (status == 1){
                        sendMessage(1003, 10000L);
                    }
                }
                
                // Slots 0 to 6 are time, latitude, longitude, altitude, accuracy, speed and
                // bearing; a latitude within 1e-8 of zero counts as no fix.
                boolean hasGps = result != null && !DoubleUtil.isNear(result[1], 0, 1.0e-8);
                SensorFrame lastVdrData = TxVdrImpl.this.lastVdrData;
                // Publishes when the engine has a fix or the last type-4 frame is under 3000 ms
                // old by the wall clock: a frame stamped 10000 is used at 12999 but not at 13000.
                if (hasGps || lastVdrData != null && System.currentTimeMillis() - lastVdrData.getTimestamp() < 3000) {                	
                    location.setProvider(LocationManager.GPS_PROVIDER);
                    if (hasGps) {                    
                        location.setTime((long) result[0]);
                        location.setLatitude(result[1]);
                        location.setLongitude(result[2]);
                        location.setAltitude(result[3]);
                        location.setAccuracy((float) result[4]);
                        location.setSpeed((float) result[5]);
                        location.setBearing((float) result[6]);    
                        if (result[7] == 2.0){
                        	location.setProvider(LocationManager.NETWORK_PROVIDER);
                        }
                    }   else {
                    	// Without an engine fix, the frame's coordinates go through the shared
                    	// KalmanHelper.kalman and floats 0 to 3 supply altitude, accuracy, speed
                    	// and bearing.
                    	location.setTime(lastVdrData.getTimestamp());
                    	
                    	double[] gpsData= lastVdrData.getDoubles();
                    	float   [] values= lastVdrData.getFloats();
                        if (AppConfig2.convertEnabled){
                            KalmanHelper.update(KalmanHelper.kalman, gpsData[0], gpsData[1]);
                        } else {
                            KalmanHelper.init(KalmanHelper.kalman, gpsData[0], gpsData[1]);
                        }
                        location.setLatitude(KalmanHelper.kalman.getLat());
                        location.setLongitude(KalmanHelper.kalman.getLon());
                        location.setAltitude(values[0]);
                        location.setAccuracy(values[1]);
                        location.setSpeed(values[2]);
                        location.setBearing(values[3]);                       
                    }
                    // Extras persist on the reused Location, so a stale raw frame clears them; a
                    // fresh one adds its raw position and accuracy.
                    if (location.getExtras() == null){
                        location.setExtras(new Bundle());
                    }
                    Bundle bundle=location.getExtras();
                    if (lastVdrData != null && System.currentTimeMillis() - lastVdrData.getTimestamp() < 3000) {
                        bundle.putDouble("gps_lat", lastVdrData.getDoubles()[0]);
                        bundle.putDouble("gps_lng", lastVdrData.getDoubles()[1]);
                        bundle.putDouble("gps_acc", lastVdrData.getFloats()[1]);                    	
                    } else {
                        bundle.clear();
                    }
                    bundle.putInt("vdr_status", status);
                    bundle.putString("vdr_status_desc", AppConfig2.statusDescs.get(status));
                    if (AppConfig2.config.isRawLog()){
                    	String tmp= String.format(Locale.ENGLISH, "%d,%s,%.8f,%.8f,%.2f,%.2f,%.2f,%.2f",
                                location.getTime(), location.getProvider(),
                                location.getLatitude(),location.getLongitude(),
                                location.getAltitude(), location.getAccuracy(),
                                location.getSpeed(),location.getBearing()
                        );
                        FileLogger.log("VDR_L", tmp);
                    }
                    //直接传递状态回调
                    for(LocListener listener : listeners) {
                    	listener.onLocation(location, 0);
                    }
                }
                
            }
        };

    }

    /**
     * Returns 0 on success, 4 when already started, 1 to 3 from checkSensorSupport, 6 when start
     * returns 1 and 10 when it returns -1. Any code but 0 or 4 removes every listener, including
     * ones added earlier, which stops the pipeline.
     */
    public int requestUpdates(LocListener listener, Looper looper) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }

        int nRet = sensorSource == null ? 0 : checkSensorSupport(AppContext.getContext());
        if (nRet == 0) {
            if (!isStarted()) {
                if (LocationLog.isEnabled()) LocationLog.info("TxVdrImpl", "start :"+VdrTracker.describe());
                // The poll runs on the caller's looper, not on th_tx_vdr, and first fires after
                // one interval.
                handler = new Handler(looper);

                HandlerThread thread = ThreadManager.getThread("th_tx_vdr");                
                int errCode = start(thread.getLooper());
                if (!AppConfig2.config.isFixedTime()) {
                    HandlerUtil.postDelayed(handler, updateTask, AppConfig2.config.getInterval());
                }
                if (errCode == 1) {
                    nRet = 6;
                } else if (errCode == -1) {
                    nRet = 10;
                }
            } else {
                nRet = 4;
            }
        }

        LocationLog.error("VDR", "start error:"+nRet);
        
        if (LocationLog.isEnabled()) LocationLog.info("TxVdrImpl", "requestVdrUpdates:" + nRet);
        if (nRet != 0 && nRet != 4) {
            removeListener(null);
        }

        return nRet;
    }

    /**
     * Null clears all listeners. When none remain the task stops with a 100 ms wait, its thread is
     * released and the poll cancelled before handler is dropped, so the next requestUpdates builds
     * a new one.
     */
    public void removeListener(LocListener listener) {
        if (listener == null) {
            listeners.clear();
        } else {
            listeners.remove(listener);            
        }
        if (listeners.size() == 0) {
            stopAndWait(100L);
            ThreadManager.release("th_tx_vdr");
            HandlerUtil.remove(handler, updateTask);
            handler = null;
        }
    }

    @Override
    public void handleMessage (Message msg){
        switch (msg.what) {
            case 1001:{
                // Frames from update() land here, so VdrProxy.feed runs on this task's thread, not
                // the sources'.
                vdrProxy.feed((SensorFrame) msg.obj);
                break;
            }
            case 1002:{// restart the sources
                stopListening();
                startListening(getHandler().getLooper());
                break;
            }
            case 1003:{// persist the vdr params periodically
                // Clearing pending saves keeps a single save cycle when another 1003 was queued.
                HandlerUtil.removeMessages(getHandler(), 1003); 
                writeParams();
                sendMessage(1003, 300000L);
                break;
            }
            
            default:
                break;
        }
    }    

    @Override
    public int startListening(Looper looper) {
        lastTimestamp =0;
        vdrStatus=Integer.MIN_VALUE;
        
        HandlerThread thread = ThreadManager.getThread("th_loc_extra");
        if (AppConfig2.config.isRawLog() ) {
        	debugLogger = new FileLogger();
        	debugLogger.start(thread.getLooper());
        }
        
        // In fixed-time mode no sources start; otherwise GPS shares th_loc_extra with the debug
        // logger, and the fallback and sensor sources share th_loc_sensor.
        if (!AppConfig2.config.isFixedTime()) {
            HandlerThread sensorThread = ThreadManager.getThread("th_loc_sensor");
            
            //gps
            int gpsErrCode = startSource(gpsSource, thread.getLooper());

            //gp
            int gpErrCode = startSource(fallbackProvider, sensorThread.getLooper());
            
            //sensor
            int sensorErrCode = startSource(sensorSource, sensorThread.getLooper());
            
            if (LocationLog.isEnabled()) LocationLog.info("TxVdrImpl", "start errCode:gp["+gpErrCode+"]"+",gps["+gpsErrCode+"]"+",sensor["+sensorErrCode+"]");
            // A GPS result of 1 returns before VdrProxy and NavRegistry start; other results,
            // including -2 for a null source, are only logged.
            if (gpsErrCode == 1) return 1;
        }

        vdrProxy.startUp2();
        readVdrParams();
        
        NavRegistry.register(this);
        
        return 0;
    }

    @Override
    public void stopListening() {
        NavRegistry.unregister(this);
        
        writeParams();
            
        vdrProxy.reset6();
        vdrProxy.shutdown2();
        stopSource(gpsSource);
        stopSource(sensorSource);
        stopSource(fallbackProvider);
        stopSource(debugLogger);
        HandlerUtil.removeMessages(getHandler(), 1003);
        if (!AppConfig2.config.isFixedTime()) {
            ThreadManager.release("th_loc_sensor");
        }
        ThreadManager.release("th_loc_extra");     
        
        debugLogger = null;
        lastVdrData = null;
    }

    // records navigation data in the raw log
    @Override
    public void onEvent(int eventType, Object data) {
        if (eventType==10){
            if (AppConfig2.config.isRawLog()) {
                String [] kv= (String[])data;
                FileLogger.log("NaviData", kv[0]+"@"+kv[1]);
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {

        HandlerUtil.sendMessage(getHandler(), 1001, 0, 0, data);
        SensorFrame nData = (SensorFrame) data;
        // A type-4 frame refreshes lastVdrData unless set_is_vdr_use_gps is false, and pulls the
        // next poll in to 120 ms, replacing the pending one.
        if (nData.getType() == 4) {
            
            if (Diagnostics.getBoolean("set_is_vdr_use_gps", true)) {
                if (lastVdrData == null) {
                    lastVdrData = nData.copy();
                } else {
                    lastVdrData.merge(nData);
                }
            }
            
            if (!AppConfig2.config.isFixedTime()) {
                HandlerUtil.remove(handler, updateTask);
                HandlerUtil.postDelayed(handler, updateTask, 120);
            }            
        } else if (nData.getType() == 1) {
            // Type-1 frames come from the accelerometer: previous 5000 and current 6200 give a gap
            // of 1200, over 1000, so message 1002 restarts the pipeline; the usual 100 ms spacing
            // does not.
            long dt = Math.abs(nData.getTimestamp() - lastTimestamp);
            //延时1000ms以上，重启vdr。
            if (lastTimestamp != 0 && dt > 1000) {
                if (LocationLog.isEnabled()) LocationLog.info("TxVdrImpl", "msg reboot vdr. acc deltaT=" + dt);
                HandlerUtil.sendMessage(getHandler(), 1002);
            }
            lastTimestamp = nData.getTimestamp();
        }
    }

    private int startSource(LocDataSource source, Looper looper) {
        int rev;
        if (source != null) {
            rev = source.start(looper);
            source.addObserver(this);
        } else {
            rev = -2;
        }
        return rev;
    }

    private void stopSource(LocDataSource source) {
        if (source != null) {
            source.deleteObserver(this);
            source.stop();
        }
    }

    /**
     * Returns 0 when both sensors exist and are fast enough, 1 below API 19, 2 when the manager or
     * a sensor is missing or a call throws, else 3. getMinDelay is in microseconds and 1000000/23
     * is 43478, so 5000 (200 Hz) passes and 50000 (20 Hz) fails.
     */
    private static int checkSensorSupport(Context context) {
        try {
            if (Build.VERSION.SDK_INT < 19) {
                return 1;// API level too low
            }
            SensorManager sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager == null) return 2;
            Sensor accSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            Sensor gyroSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            if (!StringUtil.allNonNull(accSensor, gyroSensor)) {
                return 2;
            }
            
            // both sensors must deliver at least 23Hz
            if (accSensor.getMinDelay() <= 1000000/23 && gyroSensor.getMinDelay() <= 1000000/23) {
                return 0;
            } 
            
        } catch (Throwable e) {
            return 2;
        }
        return 3;// sensor rate too low
    }

    private void readVdrParams() {
        if (!AppConfig2.config.isReadParams()){
            if (LocationLog.isEnabled()) LocationLog.info("TxVdrImpl", "read vdr params ignored.");
            return;
        }
        
        // Missing keys yield empty strings, which setConfig ignores.
        SharedPreferences sp = LocPrefs.get("LocationSDK");
        String installAngle= (String) LocPrefs.getValue(sp, "SET_VDR_INSTALL_ANGLE_VALUE", "");
        String accGyrBias= (String) LocPrefs.getValue(sp, "SET_VDR_ACC_GYR_BIAS", "");
        
        vdrProxy.setConfig(1, installAngle);
        vdrProxy.setConfig(2, accGyrBias);
        
        if (LocationLog.isEnabled()) LocationLog.info("TxVdrImpl", "read vdr params: install angle [" +installAngle +"],accGyrBias [" +accGyrBias +"]");

    }

    private void writeParams() {        
        if (!AppConfig2.config.isReadParams()) return;
        
        SharedPreferences sp = LocPrefs.get("LocationSDK");
        // Layout is time;angles;offset, which parseConfig splits on ';'; with no install angle an
        // empty string is stored.
        String installAngle= SensorInstallAngle.installAngle==null?"":(System.currentTimeMillis()+";"+ArrayFormatter.format(SensorInstallAngle.installAngle,6,false)+";"+DoubleUtil.format(SensorInstallAngle.installOffset, 6));
        // Accelerometer then gyroscope biases, read back by parseConfig as six comma-separated
        // numbers.
        String accGyrBias = ArrayFormatter.format(AppConfig2.sensorBias.accBias,8,false)+","+ ArrayFormatter.format(AppConfig2.sensorBias.gyroBias,8,false);
        LocPrefs.putValue(sp, "SET_VDR_INSTALL_ANGLE_VALUE", installAngle);
        LocPrefs.putValue(sp, "SET_VDR_ACC_GYR_BIAS", accGyrBias);
        
        if (LocationLog.isEnabled()) LocationLog.info("TxVdrImpl", "save vdr params: install angle [" +installAngle +"],accGyrBias [" +accGyrBias +"]");
    
    }

    @Override
    public String getName() {
        return "TxVdrImpl";
    }

}
