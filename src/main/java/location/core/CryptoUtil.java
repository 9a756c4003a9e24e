package location.core;

import android.location.GnssStatus;

/**
 * 卫星编号换算。
 */
public class CryptoUtil {
    /**
     * NMEA 卫星编号所属的星座（GnssStatus.CONSTELLATION_*）
     */
    public static int constellationOf(int prn) {
        if (prn >= 1 && prn <= 32) {
            return GnssStatus.CONSTELLATION_GPS;
        } else if ((prn >= 33 && prn <= 64) || (prn >= 120 && prn <= 158)) {
            return GnssStatus.CONSTELLATION_SBAS;
        } else if (prn >= 65 && prn <= 96) {
            return GnssStatus.CONSTELLATION_GLONASS;
        } else if (prn >= 193 && prn <= 200) {
            return GnssStatus.CONSTELLATION_QZSS;
        } else if (prn >= 201 && prn <= 264) {
            return GnssStatus.CONSTELLATION_BEIDOU;
        } else if (prn >= 301 && prn <= 336) {
            return GnssStatus.CONSTELLATION_GALILEO;
        }
        return GnssStatus.CONSTELLATION_UNKNOWN;
    }
}
