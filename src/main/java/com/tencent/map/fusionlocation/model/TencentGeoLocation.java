/*
 * Converts between two location forms: a TencentLocation plus status, reason and timestamp, and a
 * LocationSignal. One constructor stores all four values as given. The other wraps a
 * LocationSignal in an anonymous TencentLocation that reads through to it on every call and
 * returns null or 0 for the address, POI and indoor fields. transLocationSignal goes the other
 * way, wrapping the stored location in a LocationSignal whose satellite and DOP values come from
 * the NmeaAnalysis and GnssStatusAnalysis singletons rather than from the location. Provider
 * strings and numeric route-source codes are translated both ways by getFusionProvider and
 * transFusionProvider2Num.
 */
package com.tencent.map.fusionlocation.model;

import android.os.Bundle;

import location.core.LocationLog;

import com.tencent.map.fusionlocation.LocationSignal;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentMotion;
import com.tencent.map.geolocation.TencentPoi;
import com.tencent.map.geolocation.util.DateUtils;
import com.tencent.map.geolocation.util.EmulatorDetector;
import com.tencent.map.geolocation.util.GnssStatusAnalysis;
import com.tencent.map.geolocation.util.NmeaAnalysis;

import java.util.List;

public class TencentGeoLocation {

	private static final String TAG = "TencentGeoLocation";

	private int status;
	private String reason;
	private long timestamp;

	private TencentLocation location;

	public TencentLocation getLocation() {
		return location;
	}
	public int getStatus() {
		return status;
	}

	public String getReason() {
		return reason;
	}

	public long getTimestamp() {
		return timestamp;
	}

	/**
	 * Stores the arguments without checks, so location may be null; transLocationSignal then
	 * returns null, while toString would fail on it.
	 */
	public TencentGeoLocation(TencentLocation geoLocation, int geoStatus, String geoReason,
							  long timeStamp) {
		location = geoLocation;
		status = geoStatus;
		reason = geoReason;
		timestamp = timeStamp;
	}

	/**
	 * The anonymous location keeps a reference to ls and queries it on each getter call, so it
	 * follows later changes in ls; timestamp, by contrast, is copied once at the end of this
	 * constructor.
	 */
	public TencentGeoLocation(final LocationSignal ls) {
		this.location = new TencentLocation() {
			@Override
			public double getLatitude() {
				return ls.getLatitude();
			}

			@Override
			public double getLongitude() {
				return ls.getLongitude();
			}

			@Override
			public double getAltitude() {
				return ls.getAltitude();
			}

			@Override
			public Bundle getExtra() {
				return null;
			}

			@Override
			public float getAccuracy() {
				return ls.getAccuracy();
			}

			@Override
			public float getBearing() {
				return ls.getBearing();
			}

			@Override
			public String getProvider() {
				// Type 0 maps to "gps" and every other type to "network"; transLocationSignal
				// reverses this, so "gps" gives 0 and any other provider, including null, gives 1.
				return ls.getType() == 0 ? "gps" : "network";
			}

			@Override
			public String getFusionProvider() {
				// Route-source codes 0, 10, 11 and 12 map to provider names that
				// transFusionProvider2Num maps back to the same numbers.
				switch (ls.getSourceForRoute()) {
					case 0:
						return "gps";
					case 10:
						return "network";
					case 11:
						return "network_dr";
					case 12:
						return "gps_dr";
				}
				
				// Any other code falls through to an empty string, which transFusionProvider2Num
				// turns into 0; for example, code 5 comes back as 0 after a round trip.
				return "";
			}
			
			@Override
			public String getSourceProvider() {
				// Returns the same value as getFusionProvider, so both providers always agree for
				// a wrapped signal.
				return getFusionProvider();
			}

			@Override
			public float getSpeed() {
				return ls.getSpeed();
			}

			@Override
			public long getTime() {
				return ls.getTimestamp();
			}

			@Override
			public TencentMotion getMotion() {
				return null;
			}

			@Override
			public String getName() {
				return null;
			}

			@Override
			public Integer getAreaStat() {
				return null;
			}

			@Override
			public float getFakeProbability() {
				return 0;
			}

			@Override
			public int getFakeReason() {
				return 0;
			}

			@Override
			public String getAddress() {
				return null;
			}

			@Override
			public String getProvince() {
				return null;
			}

			@Override
			public String getCity() {
				return null;
			}

			@Override
			public String getCityCode() {
				return null;
			}

			@Override
			public String getCityPhoneCode() {
				return null;
			}

			@Override
			public String getDistrict() {
				return null;
			}

			@Override
			public String getStreet() {
				return null;
			}

			@Override
			public String getStreetNo() {
				return null;
			}

			@Override
			public String getNation() {
				return null;
			}

			@Override
			public String getTown() {
				return null;
			}

			@Override
			public String getVillage() {
				return null;
			}

			@Override
			public int getIndoorLocationType() {
				return 0;
			}

			@Override
			public String getIndoorBuildingId() {
				return null;
			}

			@Override
			public String getIndoorBuildingFloor() {
				return null;
			}

			@Override
			public int getCoordinateType() {
				return 0;
			}

			@Override
			public List<TencentPoi> getPoiList() {
				return null;
			}

			@Override
			public long getElapsedRealtime() {
				// The signal's tick time serves as elapsed realtime, and transLocationSignal reads
				// it back through getElapsedRealtime into getTickTime.
				return ls.getTickTime();
			}

			@Override
			public int getGpsQuality() {
				// GPS quality is the signal's gpsAvailable flag, which the reverse wrapper reports
				// again as getQuality.
				return ls.getGpsAvailable();
			}
			
			@Override
			public int isMockGps() {
				return 0;
			}

			@Override
			public int getGPSRssi() {
				return 0;
			}

			@Override
			public double getDirection() {
				return ls.getDirection();
			}

			@Override
			public float getDeltaAngle() {
				return ls.getDeltaAngle();
			}

			@Override
			public float getDeltaSpeed() {
				return ls.getDeltaSpeed();
			}

			@Override
			public int getInOutStatus() {
				return ls.getInOut();
			}
		};

		// A wrapped signal is always reported with status 0 and reason "ok".
		this.status = 0;
		this.reason = "ok";
		this.timestamp = ls.getTimestamp();
	}

	/**
	 * The returned signal reads location on every call, so it reflects the location held at call
	 * time; the DOP and satellite fields reflect the current singleton state instead.
	 */
	public LocationSignal transLocationSignal() {
		if (location != null) {
			return new LocationSignal() {
				@Override
				public float getBearing() {
					return location.getBearing();
				}

				@Override
				public double getLatitude() {
					return location.getLatitude();
				}

				@Override
				public double getLongitude() {
					return location.getLongitude();
				}

				@Override
				public double getAltitude() {
					return location.getAltitude();
				}

				@Override
				public float getAccuracy() {
					return location.getAccuracy();
				}

				@Override
				public float getSpeed() {
					// Speed is scaled by 3.6 on every read; a stored speed of 10 is reported as
					// 36.
					return location.getSpeed() * 3.6f;
				}

				@Override
				public long getTimestamp() {
					return location.getTime();
				}

				@Override
				public int getType() {
					return "gps".equals(location.getProvider()) ? 0 : 1;
				}

				@Override
				public int getGpsAvailable() {
					// Each call queries the four satellite systems 0 to 3 afresh and writes one
					// log line, so toString also logs once per call.
					NmeaAnalysis analysis = NmeaAnalysis.getInstance();
					int gpsAvailable = 0;
					int system0Available = analysis.getSatelliteSystem(0).getIsAvailable();
					int system1Available = analysis.getSatelliteSystem(1).getIsAvailable();
					int system2Available = analysis.getSatelliteSystem(2).getIsAvailable();
					int system3Available = analysis.getSatelliteSystem(3).getIsAvailable();

					// Any single available system is enough: with flags 0, 0, 1, 0 the sum is 1
					// and gpsAvailable becomes 1.
					if (system0Available + system1Available + system2Available + system3Available >= 1) {
						gpsAvailable = 1;
					}
					int mockGps = location.isMockGps();
					boolean isEmulator = EmulatorDetector.detect();
					// An emulator or a mock-GPS flag of 1 forces the result to 1 even when no
					// satellite system is available.
					int re = (isEmulator || mockGps == 1) ? 1 : gpsAvailable;
					LocationLog.log(TAG, "gpsAvailable: " + gpsAvailable + ", mockGps: " + mockGps + ", isEmulator: " + isEmulator + ", re: " + re);
					return re;
				}

				@Override
				public int getSatelliteNum() {
					return GnssStatusAnalysis.getInstance().getVisGpsSatelliteNum();
				}

				@Override
				public int getSourceForRoute() {
					// Converts the fusion provider name back into the numeric route-source code
					// used by the constructor that takes a LocationSignal.
					return transFusionProvider2Num(location.getFusionProvider());
				}

				@Override
				public float getHdop() {
					// Each DOP getter picks its system separately, following the order documented
					// on getValidDopSystem.
					int validDopSystem = getValidDopSystem();
					return NmeaAnalysis.getInstance().getSatelliteSystem(validDopSystem).getHdop();
				}

				@Override
				public float getVdop() {
					int validDopSystem = getValidDopSystem();
					return NmeaAnalysis.getInstance().getSatelliteSystem(validDopSystem).getVdop();
				}

				@Override
				public float getPdop() {
					int validDopSystem = getValidDopSystem();
					return NmeaAnalysis.getInstance().getSatelliteSystem(validDopSystem).getPdop();
				}

				/**
				 * 获得第一个hdop有效的卫星系统编号, 依次检查 0, 2, 3, 1, 都无效时返回 0
				 */
				private int getValidDopSystem() {
					NmeaAnalysis analysis = NmeaAnalysis.getInstance();
					if (analysis.getSatelliteSystem(0).getHdop() > 0)
						return 0;
					if (analysis.getSatelliteSystem(2).getHdop() > 0)
						return 2;
					if (analysis.getSatelliteSystem(3).getHdop() > 0)
						return 3;
					if (analysis.getSatelliteSystem(1).getHdop() > 0)
						return 1;
					return 0;
				}

				@Override
				public int getYear() {
					// The calendar fields are each derived from the location time through
					// DateUtils on every call.
					return DateUtils.getYear(location.getTime());
				}

				@Override
				public int getMonth() {
					return DateUtils.getMonth(location.getTime());
				}

				@Override
				public int getDay() {
					return DateUtils.getDay(location.getTime());
				}

				@Override
				public int getHour() {
					return DateUtils.getHour(location.getTime());
				}

				@Override
				public int getMinute() {
					return DateUtils.getMinute(location.getTime());
				}

				@Override
				public int getSecond() {
					return DateUtils.getSecond(location.getTime());
				}

				@Override
				public long getTickTime() {
					return location.getElapsedRealtime();
				}

				@Override
				public double getMainConfidence() {
					return 0;
				}

				@Override
				public int getMotion() {
					// A missing motion is reported as 0; otherwise its subtype is passed through.
					return location.getMotion() != null ? location.getMotion().getSubType() : 0;
				}

				@Override
				public double getQuality() {
					return location.getGpsQuality();
				}

				@Override
				public int getInOut() {
					return location.getInOutStatus();
				}

				// The coordinate type is exposed as the encryption flag.
				@Override
				public int getIsEncrypted() {
					return location.getCoordinateType();
				}

				@Override
				public float getDirection() {
					return (float) location.getDirection();
				}

				@Override
				public float getDeltaAngle() {
					return location.getDeltaAngle();
				}

				@Override
				public float getDeltaSpeed() {
					return location.getDeltaSpeed();
				}


				@Override
				public String toString() {
					return "lati: " + getLatitude() +
							", long: " + getLongitude() +
							", alti: " + getAltitude() +
							", acc: " + getAccuracy() +
							", bear: " + getBearing() +
							", speed: " + getSpeed() +
							", type: " + getType() +
							", gpsAvai: " + getGpsAvailable() +
							", satelliteNum: " + getSatelliteNum() +
							", sourceForRoute: " + getSourceForRoute() +
							", hdop: " + getHdop() +
							", vdop: " + getVdop() +
							", pdop: " + getPdop() +
							", time: " + getTimestamp() +
							", elapseTime: " + getTickTime() +
							", motion: " + getMotion() +
							", quality: " + getQuality() +
							", inOut: " + getInOut() +
							", encrypted: " + getIsEncrypted();
				}
			};
		}
		// Reached only when location is null.
		return null;
	}

	/**
	 * Inverse of getFusionProvider, plus "low_conf" mapped to -1; "gps", null and any unknown name
	 * all give 0.
	 */
	private int transFusionProvider2Num(String provider) {
		if ("gps_dr".equals(provider)) return 12;
		if ("network".equals(provider)) return 10;
		if ("network_dr".equals(provider)) return 11;
		if ("low_conf".equals(provider)) return -1;
		return 0;
	}
	
    @Override
    public String toString() {
        // Reads location without a null check, so location must be non-null when this is called.
        return "Lati: " + location.getLatitude() +
                ", Long: " + location.getLongitude() +
                ", buildingId: " + location.getIndoorBuildingId() +
                ", floor: " + location.getIndoorBuildingFloor() +
                ", status: " + status;
    }
}
