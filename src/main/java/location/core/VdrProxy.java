/*
 * Sits between TxVdrImpl and a list of VdrModule engines, which the constructor fills with one
 * VdrEngine. feed screens each frame: types 7 and 8 only update a GpsQuality tracker, type-4 fixes
 * are smoothed and gated by that tracker before reaching the modules, and other types pass
 * straight through. getState and the lifecycle calls fan out to the modules, and a running flag
 * makes feed, getState and reset6 return early outside startUp2 to shutdown2.
 */
package location.core;

import java.util.ArrayList;

public class VdrProxy implements VdrModule {

    private volatile boolean running = false;    
    private ArrayList<VdrModule> listeners = new ArrayList<VdrModule>();
    private GpsQuality gpsFilter = new GpsQuality();
    
    public VdrProxy() {
        listeners.add(new VdrEngine());
    }
    
    @Override
    public synchronized void feed(SensorFrame frame) {

        if (!running) {
            return;
        }
        
        // A timestamp of 0 marks a frame as empty, so it is dropped.
        if (frame == null || frame.getTimestamp() == 0) {
            return;
        }
        
        try {
            
            logRawData(frame);
            
            final int type=frame.getType();
            if (type == 8){
            	gpsFilter.addSample(frame.getTimestamp(), frame.getValue());
            } else if (type == 7){
                gpsFilter.addSample(frame.getTimestamp(), frame.getFloats()[5]);
            } 
            else if (type == 4) {
            	
                // Runs the fix through the static KalmanHelper.kalman, which TxVdrImpl's poll also
                // uses, before the checks below.
                convertCoords(frame);
                
                // hasSpeed is false only in iOS mode, where the negative floats[2] check applies
                // and the score test is skipped.
                final boolean hasSpeed = AppConfig2.navMode != AppConfig2.NavMode.iOS;
                
                //用gpsFilter过滤掉不好的gps点。
                final long ts = frame.getTimestamp();
                boolean gpsStabled=false;
                int gpsMode = NavStatus.getMode();
                boolean useGps = false;
                // Either coordinate within 1e-8 of zero or floats[1] above 100 rejects the fix:
                // floats[1] of 150 leaves useGps and gpsStabled false, so nothing is dispatched.
                if (DoubleUtil.isNear(frame.getDoubles()[0], 0, 1e-8) || DoubleUtil.isNear(frame.getDoubles()[1], 0, 1e-8)
                        || frame.getFloats()[1]>100
                        || (!hasSpeed && frame.getFloats()[2] < 0)) {
                    if (LocationLog.isEnabled()) LocationLog.info("VdrProxy", "gps filter: (0,0)");
                } else {
                    gpsFilter.addFrame(frame);
                    useGps = true;
                    // Stable needs a ratio above 0.90, isStable, and outside iOS mode a score
                    // below 3: ratio 0.95 with score 2 passes, ratio 0.85 never does.
                    gpsStabled = gpsFilter.getRatio() > 0.90 && gpsFilter.isStable() 
                            && (!hasSpeed || gpsFilter.getScore(ts) < 3);
                    // in modes 1 and 2 the gps point is only used once it is stable
                    if (gpsMode == 1 || gpsMode == 2){
                        useGps = gpsStabled;
                    }
                    if (LocationLog.isEnabled()) LocationLog.info("VdrProxy", new StringBuilder()
                    .append("gps filter:").append("useGps=").append(useGps)
                    .append(",").append(gpsMode)
                    .append(",").append(DoubleUtil.format(gpsFilter.getRatio(),8))
                    .append(",").append(gpsFilter.isStable())
                    .append(",").append(gpsFilter.getDelta(ts))
                    .append(",").append(DoubleUtil.format(gpsFilter.getScore(ts),8))
                    .append(",").append(ts)
                    .toString());                
                }
                Diagnostics.put("vdr_is_gps_stabled", gpsStabled);
                
                String tmp = new StringBuilder()
                        .append("gpsSign:").append(DoubleUtil.toInt(!DoubleUtil.isEqual(frame.getFloats()[4], 0.0F)))
                        .append(",GpsUsed:").append(DoubleUtil.toInt(useGps))
                        .append(",GpsStabled:").append(DoubleUtil.toInt(gpsStabled)).toString();                
                Logger2.log(frame, "T|", tmp);  
                
                // only gps points that are used and carry a signal go to the modules
                if (useGps) {
	                if (!DoubleUtil.isEqual(frame.getFloats()[4], 0.0F)) {
	                	dispatch(frame);
	                }
                }
            } else {
            		// All other types, including the accelerometer and gyroscope frames 1 and 2,
            		// reach the modules unfiltered.
            		dispatch(frame);
            }
        } catch (Throwable e){
            if (LocationLog.isEnabled()) LocationLog.info("VdrProxy", "setSensorInfo error.", e);
        }        
    }
    
    private void logRawData(SensorFrame frame) {
        if (AppConfig2.config.isRawLog()||LocationLog.isEnabled()){
            String s = frame.describe();  
            if (AppConfig2.config.isRawLog()) FileLogger.log("SET_S", s);
        }
        if (AppConfig2.config.isVerboseLog()){
            int type=frame.getType();
            if (type == 1 
                    || type == 2
                    || type == 4 
                    || type == 7
                    ){
                LocationLog.verbose("VS", frame.dump());
            }
        }        
    }

    /**
     * init is used when conversion is off and update when on; the filter's result replaces entries
     * 0 and 1 of the doubles array.
     */
    private void convertCoords(SensorFrame frame) {
        double [] gpsData = frame.getDoubles();
 
        if (AppConfig2.convertEnabled){
            KalmanHelper.update(KalmanHelper.kalman, gpsData[0], gpsData[1]);
        } else {
            KalmanHelper.init(KalmanHelper.kalman, gpsData[0], gpsData[1]);
        }
        
        gpsData[0] = KalmanHelper.kalman.getLat();
        gpsData[1] = KalmanHelper.kalman.getLon();   

    }

    private void dispatch(SensorFrame frame) {
        for (VdrModule listener: listeners){
            listener.feed(frame);
        }
    }    

    public void setConfig(int configType, String config) {

        try{
            // Empty values are ignored, and parse errors are caught and logged before anything is
            // applied, keeping earlier settings.
            if (StringUtil.isEmpty(config)) return;
            
            String words= new StringBuilder().append(configType).append("$").append(config).toString();
            if (AppConfig2.config.isRawLog()) FileLogger.log("SET_CONFIG", words);
            if (LocationLog.isEnabled()) LocationLog.info("VdrProxy", "setConfigToCore:"+words);
    
            parseConfig(configType, config);
        } catch (Throwable e){
            if (LocationLog.isEnabled()) LocationLog.info("VdrProxy", "setConfigToCore error [" + configType + ":" + config+"]", e);
            
        }

    }

    private void parseConfig(int configType, String config) {
        // Expects time;a,b,c;offset: '0;1.0,2.0,3.0;0.5' gives angles 1, 2, 3 and offset 0.5.
        if (configType==1){//设置安装角
            String[] subS=config.split(";"); 
            long timestamp= Long.parseLong(subS[0]);
            double offset=Double.parseDouble(subS[2]);
            double[] installAngles= new double[3];
            String[] anglesS=subS[1].split(",");
            for (int i=0;i<3;i++){
                installAngles[i]=Double.parseDouble(anglesS[i]);
            }
            SensorInstallAngle.setInstallAngle(installAngles);
            SensorInstallAngle.installOffset = offset;
        } else if (configType==2) {//设置零偏
            // Expects at least six comma-separated numbers, gyroscope biases in entries 3 to 5.
            String[] subS=config.split(",");
            double[] accBias=new double[3];
            double[] gyroBias=new double[3];
            for (int i=0;i<3;i++){
                accBias[i]=Double.parseDouble(subS[i]);
                gyroBias[i]=Double.parseDouble(subS[i+3]);
            }
            AppConfig2.sensorBias.setBias(gyroBias);
        }
    }

    @Override
    public synchronized double[] getState(){
        if (!running) return null;
        double[] state = null;
        // Every module is queried but only the last one's state is returned; with the single
        // VdrEngine that is its state.
        for (int i=0;i<listeners.size();i++){
            state = listeners.get(i).getState();
            if (LocationLog.isEnabled()) LocationLog.info("VdrProxy", new StringBuilder().append("filterOutState:")
                    .append(state==null?"00:00:00":DateUtil.format("HH:mm:ss", (long)state[0])).append(",")
                    .append(ArrayFormatter.format(state,6,true)).toString());
        }
        return state;
    }
    
    @Override
    public synchronized void startUp2() {
        // Repeated calls are no-ops; AppConfig2.init runs before any module starts.
        if (running) return;
        running = true;
        if (LocationLog.isEnabled()) LocationLog.info("VdrProxy", "startUp()");
        AppConfig2.init();
        for (VdrModule listener: listeners){
            listener.startUp2();
        }
    }

    @Override
    public synchronized void reset6() {
        if (!running) return;
        if (LocationLog.isEnabled()) LocationLog.info("VdrProxy", "reset()");
        gpsFilter.reset();
        for (VdrModule listener: listeners){
            listener.reset6();
        }
    }

    @Override
    public synchronized void shutdown2() {
        // running is cleared before the modules stop, so feed and getState return early from then
        // on.
        if (!running) return;
        running = false;
        if (LocationLog.isEnabled()) LocationLog.info("VdrProxy", "shutdown()");
        Diagnostics.remove("vdr_is_gps_stabled");
        for (VdrModule listener: listeners){
            listener.shutdown2();
        }
    }                    

}
