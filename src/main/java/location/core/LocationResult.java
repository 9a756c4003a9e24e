/*
 * Read-only view of one location result: coordinates as a double array, altitude, address, an
 * extras bundle, a status code and a timestamp. Provider, accuracy and accuracy level are
 * deprecated.
 */
package location.core;

import android.os.Bundle;

public interface LocationResult {

    /**
     * 经纬度
     */
    double[] getCoordinates();

    /**
     * 海拔高度
     */
    double getAltitude();

    /**
     * 地址
     */
    String getAddress();

    /**
     * 附加信息
     */
    Bundle getExtras();

    /**
     * 定位结果来源
     */
    @Deprecated
    String getProvider();

    /**
     * 定位结果的精度
     */
    @Deprecated
    double getAccuracy();

    /**
     * 定位结果的精确度等级
     */
    @Deprecated
    int getAccuracyLevel();

    /**
     * 定位结果状态码
     */
    int getStatus();

    /**
     * 定位时间戳
     */
    long getTimestamp();
}
