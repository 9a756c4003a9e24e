/*
 * Wraps a nested PowerConsumeModelParam and two floats as a JCE struct under tags 0 to 2. Encoding
 * writes the nested struct only when it is non-null and always writes both floats. Decoding uses
 * the static cache_pcm_params prototype to rebuild the nested struct, which in turn rebuilds an
 * EVType, so one call decodes three levels.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;
import com.tencent.map.ama.protocol.nav.PowerConsumeModelParam;

public final class ElectricVehicleParams extends JceStruct implements Cloneable
{
	// prototype instance handed to the stream when decoding the nested struct
	static PowerConsumeModelParam cache_pcm_params = new PowerConsumeModelParam();
	/**
	 * Null by default, which leaves tag 0 out of the encoded stream until a caller assigns it.
	 */
	public PowerConsumeModelParam pcm_params = null;

	public float remain_power = 0.0F;
	public float battery_capacity = 0.0F;

	public ElectricVehicleParams()
	{
	}

	/**
	 * Null gives false. A non-null argument is cast unchecked, so it must be an
	 * ElectricVehicleParams.
	 */
	public boolean equals(Object paramObject)
	{
		boolean bool = false;
		if (paramObject == null)
			return bool;
		ElectricVehicleParams localElectricVehicleParams = (ElectricVehicleParams)paramObject;
		if ((JceUtil.equals(this.pcm_params, localElectricVehicleParams.pcm_params)) && (JceUtil.equals(this.remain_power, localElectricVehicleParams.remain_power)) && (JceUtil.equals(this.battery_capacity, localElectricVehicleParams.battery_capacity)))
			bool = true;
		return bool;
	}

	/**
	 * Always 0; the stack trace of an exception it throws and catches is printed first.
	 */
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
		return 0;
	}

	/**
	 * Null is returned only if the superclass clone throws CloneNotSupportedException.
	 */
	public Object clone()
	{
		Object localObject = null;
		try
		{
			localObject = super.clone();
			return localObject;
		}
		catch (CloneNotSupportedException localCloneNotSupportedException)
		{
		}
		return localObject;
	}

	public void writeTo(JceOutputStream paramJceOutputStream)
	{
		if (this.pcm_params != null)
			paramJceOutputStream.write(this.pcm_params, 0);
		// The floats are written even at 0.0F, so tags 1 and 2 are always present in the output.
		paramJceOutputStream.write(this.remain_power, 1);
		paramJceOutputStream.write(this.battery_capacity, 2);
	}

	public void readFrom(JceInputStream paramJceInputStream)
	{
		// Decoding the nested struct runs PowerConsumeModelParam's own tag 0 to 6 layout inside
		// this struct's tag 0.
		this.pcm_params = ((PowerConsumeModelParam)paramJceInputStream.read(cache_pcm_params, 0, false));
		this.remain_power = paramJceInputStream.read(this.remain_power, 1, false);
		this.battery_capacity = paramJceInputStream.read(this.battery_capacity, 2, false);
	}

	public void display(StringBuilder paramStringBuilder, int paramInt)
	{
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
		localJceDisplayer.display(this.pcm_params, "pcm_params");
		localJceDisplayer.display(this.remain_power, "remain_power");
		localJceDisplayer.display(this.battery_capacity, "battery_capacity");
	}

	public void displaySimple(StringBuilder paramStringBuilder, int paramInt)
	{
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
		localJceDisplayer.displaySimple(this.pcm_params, true);
		localJceDisplayer.displaySimple(this.remain_power, true);
		// The flag is false only for battery_capacity, the last value in the compact form.
		localJceDisplayer.displaySimple(this.battery_capacity, false);
	}

	public String className()
	{
		return "routesearch.ElectricVehicleParams";
	}
}
