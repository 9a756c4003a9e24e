/*
 * Samples the accelerometer and gyroscope, smooths each axis through an AxisFilterSet and
 * republishes the smoothed readings to observers as SensorFrame objects. startListening resets
 * both filters, copies fresh frames from prototypes 1 and 2 and registers both sensors on the
 * task's handler. onSensorChanged feeds the filters, and on accelerometer events at least 100 ms
 * apart it queues message 1001 and loads both frames with the current filter output. handleMessage
 * passes each dirty frame to the observers, and stopListening unregisters the sensors and drops
 * the frames.
 */
package location.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Locale;

/**
 * 
 * <ul>
 * <li>1001 forwards the latest acc and gyro frames to the observers.</li>
 * </ul>
 * 
 *
 */
public class AndroidSensorProvider extends BaseHandlerTask implements SensorEventListener {

	private SensorManager sensorManager;
	private Context context;
	/**
	 * Wall-clock time of the last forwarding accelerometer event; reset to 0 at start, so the
	 * first accelerometer event forwards at once.
	 */
	private volatile long lastAccTime=0;

	private volatile AxisFilterSet accFilter;
	private volatile AxisFilterSet gyroFilter;
	/**
	 * Null before start and after stopListening; onSensorChanged and notifyIfReady both skip a
	 * null frame.
	 */
	private volatile SensorFrame accData;
    private volatile SensorFrame gyroData;

	/**
	 * registerListener takes this period in microseconds: 20000 asks for one reading about every
	 * 20 ms, roughly 50 Hz.
	 */
	private int sampleDelay = 20000;

	public AndroidSensorProvider(Context context) {
        this.context = context;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);        
        this.accFilter=new AxisFilterSet(5);
        this.gyroFilter=new AxisFilterSet(5);
	}
	
    @Override
    public int startListening(Looper looper) {
        if (LocationLog.isEnabled()) LocationLog.info("AndSensorPro", "startListenerSensors()");
        if (AppConfig2.config.isRawLog()) {
	        FileLogger.log("LOG", "A_ACC:accX,accY,accZ");
	        FileLogger.log("LOG", "A_GYRO:gyroX,gyroY,gyroZ");
        }
        
        lastAccTime=0;
        accFilter.reset();
        gyroFilter.reset();
        accData = SensorFrame.prototypes.get(1).copy();
        gyroData = SensorFrame.prototypes.get(2).copy();
    	
        boolean signAcc= registerSensor(Sensor.TYPE_ACCELEROMETER, sampleDelay, this, getHandler());//ACC
        boolean signGiro= registerSensor(Sensor.TYPE_GYROSCOPE, sampleDelay, this, getHandler());//GYRO
        
		LocationLog.error("VDR",String.format(Locale.ENGLISH, "start sensor:%d&%d", DoubleUtil.toInt(signAcc), DoubleUtil.toInt(signGiro)));
        // Returns 0 only when both sensors registered, otherwise 1; a sensor that did register
        // stays registered.
        return signAcc&&signGiro?0:1;
    }

    @Override
    public void stopListening() {
        try{
            if (LocationLog.isEnabled()) LocationLog.info("AndSensorPro", "stopListenerSensors()");
            sensorManager.unregisterListener(this);
            gyroData=null;
            accData=null;
        } catch (Throwable e){
            if (LocationLog.isEnabled()) LocationLog.info("AndSensorPro", "unregisterListener sensor error.", e);
        }
    }

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1001:{//notify listeners
                notifyIfReady(accData);
                notifyIfReady(gyroData);
				break;
			}
		}
	}
	
	/**
	 * Skips null or clean frames and clears the flag after sending, so an unchanged frame is not
	 * sent twice. setChanged is needed because Observable.notifyObservers does nothing unless the
	 * changed flag is set.
	 */
	private void notifyIfReady(SensorFrame dt) {
        if (dt==null || !dt.isDirty()) return;
        setChanged();
        notifyObservers(dt);
        dt.setDirty(false);
	}


	@Override
    public void onSensorChanged(SensorEvent event) {
       try {
    	   
            long curTime=System.currentTimeMillis();
            
            boolean needPrintLog=true;
            String tmp="";
            switch (event.sensor.getType()){
            case Sensor.TYPE_ACCELEROMETER:
            	needPrintLog=true;
            	tmp="A_ACC";
            	
                // Every accelerometer reading is filtered, but only one at least 100 ms after the
                // last forward publishes: with lastAccTime 1000, events at 1020 to 1080 only feed
                // the filter and the one at 1100 forwards.
                this.accFilter.addSample(event.values, curTime);
                
                // forward the filtered acc and gyro values at most every 100ms
                if (curTime - this.lastAccTime >= 100) {
                    this.lastAccTime = curTime;

                    // The message is queued before the frames are filled; notifyIfReady reads them
                    // when 1001 is handled. The gyro frame is refreshed here too, so gyro data
                    // reaches observers at the accelerometer's pace.
                    sendMessage(1001,0);
                    if (accData != null) {
                        accData.set(1,this.accFilter.getTimestamp(),this.accFilter.getValues(),null);
                    }
                    if (gyroData != null) {
                        gyroData.set(2,this.gyroFilter.getTimestamp(),this.gyroFilter.getValues(),null);
                    }
                }
                break;
            case Sensor.TYPE_GYROSCOPE:
            	needPrintLog=true;
            	tmp="A_GYRO";
                // Gyroscope readings only feed the filter; they are published from the
                // accelerometer branch.
                this.gyroFilter.addSample(event.values, curTime);
                break;
            default:
            	needPrintLog=false;
            }
            
            if (needPrintLog&&AppConfig2.config.isRawLog()&&AppConfig2.navMode!=AppConfig2.NavMode.AR_NAVI){
	        	FileLogger.log(tmp, ArrayFormatter.format(event.values,6,false));
            }
        } catch (Throwable e){
            if (LocationLog.isEnabled()) LocationLog.info("AndSensorPro", "onSensorChanged error.", e);
        }
    }
    
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
       
    }
    
    /**
     * Returns false when there is no SensorManager, no default sensor of the type, or registration
     * throws.
     */
    private boolean registerSensor(int sensorType, int rate, SensorEventListener listener, Handler handler){
        try{
            Sensor s = this.sensorManager==null ? null : this.sensorManager.getDefaultSensor(sensorType);
            if (s == null) {
                if (LocationLog.isEnabled()) LocationLog.warn("AndSensorPro", "has no sensor["+sensorType+"].");
                if (AppConfig2.config.isRawLog()) FileLogger.log("LOG", "has no sensor["+sensorType+"].");
                return false;
            }

            this.sensorManager.registerListener(listener, s, rate, handler);

            return true;
        } catch (Throwable e){
            if (LocationLog.isEnabled()) LocationLog.info("AndSensorPro", "register sensor["+sensorType+"] error.", e);
            return false;
        }

    }

	@Override
	public String getName() {
		return "AndSensorPro";
	}

}
