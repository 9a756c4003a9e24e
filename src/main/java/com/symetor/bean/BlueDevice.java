/*
 * Serializable record of one Bluetooth device, filled either from a platform BluetoothDevice or
 * field by field through setters. Two instances are equal when their addresses match. getShowText
 * joins the name, address and type into one display line.
 */
package com.symetor.bean;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import java.io.Serializable;

public class BlueDevice implements Serializable {

	private static final long serialVersionUID = 1L;

	private String deviceProvider;//设备厂商

	private String name ;// 名字

	private String address;// 地址 

	private int type; // 类型

	private int bondState; // 绑定状态
	
	private int signalIntensity;//信号强度
	
	private boolean isOnline;//是否在线

	private String SEID;//设备ID

	public BlueDevice() {
		super();
	}

	/**
	 * Copies only name, address, type and bond state from d, which must not be null. Provider,
	 * signal strength, online flag and SEID keep their defaults until set.
	 */
	public BlueDevice(BluetoothDevice d) {
		this.name = d.getName();
		this.address = d.getAddress();
		this.type = d.getType();
		this.bondState = d.getBondState();
	}
	
	public String getDeviceProvider() {
		return deviceProvider;
	}

	public void setDeviceProvider(String deviceProvider) {
		this.deviceProvider = deviceProvider;
	}

	public int getSignalIntensity() {
		return signalIntensity;
	}

	public void setSignalIntensity(int signalIntensity) {
		this.signalIntensity = signalIntensity;
	}



	/**
	 * @param name
	 *            设置设备名
	 */

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return 获取地址
	 * @comment BlueDevice.java->getAddress
	 */

	public String getAddress() {
		return address;
	}

	/**
	 * @param address 设置地址 
	 * @comment BlueDevice.java->setAddress
	 */

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * @return int
	 * @comment BlueDevice.java->getType
	 */

	public int getType() {
		return type;
	}

	/**
	 * @param type 设置类型
	 * @comment BlueDevice.java->setType
	 */

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * @return int
	 * @comment BlueDevice.java->getBondState
	 */

	public int getBondState() {
		return bondState;
	}

	/**
	 * @param bondState 设置绑定状态
	 * @comment BlueDevice.java->setBondState
	 */

	public void setBondState(int bondState) {
		this.bondState = bondState;
	}
	
	public boolean isOnline() {
		return isOnline;
	}

	public void setOnline(boolean isOnline) {
		this.isOnline = isOnline;
	}

	public String getShowText() {
		String result = "";
		if (!TextUtils.isEmpty(name)) {
			result += name + "　　";
		}
		result += address;
		result += "　"+type;
		switch (type) {
		case 1:
			break;
		}
		return result;
	}

	 /**
	  * Compares addresses only, so differences in name, type or state do not matter. A subclass
	  * instance never equals a BlueDevice because getClass must match.
	  */
	 @Override
	 public boolean equals(Object obj) {
		 if(obj == null){
			 return false;
		 }
	  if(this == obj) {
	   return true;
	  }
	  if(getClass() != obj.getClass()) {
	   return false;
	  }
	  BlueDevice other = (BlueDevice) obj;
	  if(!getAddress().equals(other.getAddress())) {
	   return false;
	  }
	  
	  return true;
	 }

	public String getSEID() {
		return SEID;
	}

	public void setSEID(String SEID) {
		this.SEID = SEID;
	}

	/**
	 * Returns a fixed label, ignoring the name set by the constructor or setName.
	 */
	public String getName() {
		return "示例腕带";
	}
}
