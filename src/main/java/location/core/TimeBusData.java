package location.core;

import com.tencent.map.geolocation.databus.base.BaseBusData;

import org.json.JSONObject;

/**
 * Carries only a millisecond timestamp, encoded as a JSON object. build() always returns null, so
 * bytes are never turned back into this type.
 */
public class TimeBusData extends com.tencent.map.geolocation.databus.base.BaseBusData {
    private long timeMs;

    public void setTimeMs(long timeMs) {
        this.timeMs = timeMs;
    }

    @Override
    public BaseBusData build(byte[] bArr) {
        return null;
    }

    @Override
    public byte[] toByteArray() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("timeMs", timeMs);
            return jsonObject.toString().getBytes("UTF-8");
        } catch (Throwable e) {
            LocationLog.error("BaseBusData", getType() + " toByteArray() error.", e);
            // Any failure returns the shared empty array, never null.
            return EMPTY_BYTE_ARRAY;
        }
    }

    @Override
    public int getType() {
        return 11;
    }
}
