/*
 * Holds one batch of motion-sensor readings and sends it on the bus as UTF-8 JSON with type code
 * 4. The constructor copies the type, values, interval and tick time from a SensorSignal, and the
 * setters can fill or override each field. That includes utcTime and accuracy, which the
 * constructor leaves at 0.
 */
package location.core;

import com.tencent.map.fusionlocation.SensorSignal;
import com.tencent.map.geolocation.databus.base.BaseBusData;

import org.json.JSONArray;
import org.json.JSONObject;

public class SensorData extends BaseBusData {


    private int sensorType; //六轴数据变量类型
    private Float[] values; //values数组的数据内容
    /**
     * Kept at 20 when the constructor receives a null signal or the setter is never called.
     */
    private int interval = 20; //数据采集间隔
    private long tickTime; //tickTime
    private long utcTime; //utcTime
    private int accuracy; //精度
    public SensorData(SensorSignal signal){
        if (signal != null) {
            this.sensorType = signal.getSensorType();
            // Stores the array reference returned by getValues(); setValues likewise keeps the
            // caller's array.
            this.values = signal.getValues();
            this.interval = signal.getInterval();
            this.tickTime = signal.getTickTime();
        }
    }
    public void setSensorType(int sensorType) {
        this.sensorType = sensorType;
    }

    public Float[] getValues() {
        return this.values;
    }

    public void setValues(Float[] values) {
        this.values = values;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setTickTime(long tickTime) {
        this.tickTime = tickTime;
    }

    public void setUtcTime(long utcTime) {
        this.utcTime = utcTime;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    @Override
    public byte[] toByteArray() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("sensor_type", sensorType);

            JSONArray jArr = new JSONArray();
            // Null values makes this loop throw; the exception is logged and EMPTY_BYTE_ARRAY is
            // returned. An empty array gives an empty values list with len 0.
            for(int i = 0; i < values.length; ++i) {
                jArr.put(i, values[i]);
            }
            jo.put("values", jArr);
            // len repeats the element count of the values array.
            jo.put("len", values.length);
            jo.put("interval", interval);
            jo.put("tickTime", tickTime);
            jo.put("utcTime", utcTime);
            jo.put("accuracy", accuracy);
            
            return jo.toString().getBytes("UTF-8");
        } catch(Throwable e) {
            LocationLog.error("BaseBusData", getType() + " toByteArray() error.", e);
            
        }
        
        return EMPTY_BYTE_ARRAY;
    }

    @Override
    public BaseBusData build(byte[] data) {
        // Always returns null.
        return null;
    }

    @Override
    public int getType() {
        return 4;
    }
}
