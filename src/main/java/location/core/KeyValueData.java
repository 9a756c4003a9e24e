/*
 * Wraps a timestamped key and value pair as bus data with type code 10 that is only sent:
 * toByteArray writes a UTF-8 JSON object of timeMs, key and value, and build returns null.
 */
package location.core;

import com.tencent.map.geolocation.databus.base.BaseBusData;

import org.json.JSONObject;

public class KeyValueData extends BaseBusData {
    private String key;
    private String value;
    private long timeMs;

    public KeyValueData(long timeMs, String key, String value) {
        this.timeMs = timeMs;
        this.key = key;
        this.value = value;
    }

    @Override
    public byte[] toByteArray() {
        JSONObject jo = new JSONObject();
        try {

            jo.put("timeMs", timeMs);
            jo.put("key", key);
            jo.put("value", value);

            // Any error while building or encoding the JSON is logged under the type code and
            // turns the result into EMPTY_BYTE_ARRAY rather than throwing.
            return jo.toString().getBytes("UTF-8");
        } catch (Throwable e) {
            LocationLog.error("BaseBusData", getType() + " toByteArray() error.", e);

        }

        return EMPTY_BYTE_ARRAY;
    }

    @Override
    public BaseBusData build(byte[] data) {
        return null;
    }

    @Override
     public int getType() {
        return 10;
    }

}
