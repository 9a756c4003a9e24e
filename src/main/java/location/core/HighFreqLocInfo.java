package location.core;

import com.tencent.map.geolocation.databus.base.BaseBusData;

/**
 * 总线上的高频定位信息（类型 14），保存原始数据。
 */
public class HighFreqLocInfo extends BaseBusData {
    private byte[] raw;

    @Override
    public int getType() {
        // Fixed bus type id of this message.
        return 14;
    }

    @Override
    public BaseBusData build(byte[] data) {
        // Keeps the caller's array itself, not a copy. Later changes to that array show through
        // toByteArray.
        raw = data;
        return this;
    }

    @Override
    public byte[] toByteArray() {
        // Returns an empty array, never null, before build. After build it returns the stored
        // array itself.
        return raw == null ? new byte[0] : raw;
    }
}
