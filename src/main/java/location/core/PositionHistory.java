/*
 * Keeps up to 90 recent GPS points in a ring buffer, together with the highest quality value among
 * them, all behind one lock. addSample drops points closer than 1 s or 2 m to the previous
 * accepted one and clears everything after a gap over 120 s. It rescans for the maximum only when
 * the overwritten slot held it.
 */
package location.core;

import java.util.ArrayList;

// GPS点历史记录
public class PositionHistory {

	// 最近90个GPS点
	private ArrayList<Sample> samples;
	
	// 同步锁
	private byte[] lock = new byte[0];
	
	// 最近的GPS点
	private Sample lastSample;
	
	// 当前指向
	private int writeIndex = 0;
	
	// 历史的最大质量分
	private double maxSampleValue = 0;
	
	public PositionHistory() {
		samples = new ArrayList<Sample>();
		lastSample = new Sample();
		clear();
	}
	
	// 清空历史点
	public void clear() {
		synchronized (lock) {
			samples.clear();
			lastSample.set(0, 0, 0, 0);
			writeIndex = 0;
			maxSampleValue = 0;
		}
	}
	
	// 添加历史点
	public void addSample(long timestamp, double lon, double lat, double quality) {
		synchronized (lock) {
			boolean replaceLastMaxSample = false;
			// A zero timestamp means no point is stored yet, so the first point bypasses both
			// filters.
			if (lastSample.timestamp != 0) {
				// 该GPS点与上一GPS点的时间间隔非常大
				if (timestamp - lastSample.timestamp > 120 * 1000 ) {
					// clear takes the same lock again, which Java's intrinsic locks allow.
					clear();
				}

				// 该GPS点与上一GPS点非常接近
				if (timestamp - lastSample.timestamp < 1000
						|| GaussUtil.distance(lon, lat, lastSample.longitude, lastSample.latitude) < 2) {
					return;
				}
			}

			if (samples.size() < 90) {
				// 90个GPS点还没收集满
				samples.add(new Sample(timestamp, lon, lat, quality));
				++writeIndex;
			} else {
				// 90个GPS点已收集满
				// 如果被覆盖的点是最大质量点，则需要检索所有点，重新计算最大质量点
				replaceLastMaxSample = samples.get(writeIndex).quality >= maxSampleValue;
				samples.get(writeIndex).set(timestamp, lon, lat, quality);
				++writeIndex;

				if (replaceLastMaxSample) {
					double sampleMaxValue = samples.get(0).quality;
					for (int i = 1; i < samples.size(); ++i) {
						if (samples.get(i).quality > sampleMaxValue) {
							sampleMaxValue = samples.get(i).quality;
						}
					}
					maxSampleValue = sampleMaxValue;
				}
			}
			
			// 更新最大质量点
			if (quality > maxSampleValue) {
				maxSampleValue = quality;
			}

			// 记录最新的GPS点
			lastSample.set(timestamp, lon, lat, quality);
						
			// writeIndex自循环
			if (writeIndex == 90) {
				writeIndex = 0;
			}
		}
	}

	// 最大质量点
	public double getMaxSampleValue() {
		synchronized (lock) {
			return maxSampleValue;
		}
	}

	static class Sample {
		long timestamp;
		double longitude;
		double latitude;
		double quality;

		// 暂时不用
		double weight = 0;

		public Sample() {
			set(0, 0, 0, 0);
		}

		public Sample(long timestamp, double longitude, double latitude, double quality) {
			set(timestamp, longitude, latitude, quality);
		}

		public void set(long timestamp, double longitude, double latitude, double quality) {
			this.timestamp = timestamp;
			this.longitude = longitude;
			this.latitude = latitude;
			this.quality = quality;
		}
	}
}
