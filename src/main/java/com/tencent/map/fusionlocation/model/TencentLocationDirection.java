/*
 * Mutable holder for one direction reading, its timestamp and an integer accuracy. The constructor
 * sets all three fields, each setter can replace one later, and toString prints them.
 */
package com.tencent.map.fusionlocation.model;

/**
 * 方向数据, 包含方向值、时间戳和精度.
 */

public class TencentLocationDirection {
	private double direction;
	private long timestamp;
	private int accuracy;

	/**
	 * 获取方向
	 * 
	 * @return 方向值
	 */
	public double getDirection() {
		return direction;
	}

	/**
	 * 获取方向数据的时间戳
	 * 
	 * @return 方向数据的时间戳
	 */
	public long getTimestamp() {
		return timestamp;
	}

	/**
	 * 获取精度
	 * 
	 * @return 精度
	 */
	public int getAccuracy() {
		return accuracy;
	}

	public void setDirection(double direction) {
		this.direction = direction;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setAccuracy(int accuracy) {
		this.accuracy = accuracy;
	}

	/**
	 * Stores the arguments without range checks, so any direction, timestamp or accuracy is kept
	 * exactly as given.
	 */
	public TencentLocationDirection(double direction, long timestamp, int accuracy) {
		this.direction = direction;
		this.timestamp = timestamp;
		this.accuracy = accuracy;
	}

	@Override
	public String toString() {
		return "TencentLocationDirection [direction= " + direction + ", timestamp= " + timestamp + ", acc= " + accuracy + "]";
	}
}
