/*
 * Bundles a nested EVType with five int fields and one float into a JCE struct that travels under
 * tags 0 to 6. writeTo encodes the nested struct only when it is present and always writes the
 * numbers. readFrom decodes them by the same tags and uses the shared static prototype to build
 * the nested EVType. ElectricVehicleParams carries this struct at its own tag 0, so any tag change
 * here alters the bytes that struct produces.
 */
package com.tencent.map.ama.protocol.nav;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PowerConsumeModelParam extends JceStruct implements Cloneable
{
	// prototype instance handed to the stream when decoding the nested struct
	static EVType cache_type = new EVType();
	/**
	 * Starts null, so a fresh instance writes nothing under tag 0.
	 */
	public EVType type = null;
	public int aircondition_status = 0;
	public int aircondition_degree = 0;
	public int seatheater_status = 0;
	public int drive_mode = 0;
	public int outside_degree = 0;
	public float remain_dist = 0.0F;

	public PowerConsumeModelParam()
	{
	}

	/**
	 * Null yields false; otherwise the argument is cast without a check. The nested EVType is
	 * compared through JceUtil together with the six numeric fields.
	 */
	public boolean equals(Object paramObject)
	{
		boolean bool = false;
		if (paramObject == null)
			return bool;
		PowerConsumeModelParam localPowerConsumeModelParam = (PowerConsumeModelParam)paramObject;
		if ((JceUtil.equals(this.type, localPowerConsumeModelParam.type)) && (JceUtil.equals(this.aircondition_status, localPowerConsumeModelParam.aircondition_status)) && (JceUtil.equals(this.aircondition_degree, localPowerConsumeModelParam.aircondition_degree)) && (JceUtil.equals(this.seatheater_status, localPowerConsumeModelParam.seatheater_status)) && (JceUtil.equals(this.drive_mode, localPowerConsumeModelParam.drive_mode)) && (JceUtil.equals(this.outside_degree, localPowerConsumeModelParam.outside_degree)) && (JceUtil.equals(this.remain_dist, localPowerConsumeModelParam.remain_dist)))
			bool = true;
		return bool;
	}

	/**
	 * Returns 0 for every instance, after printing the stack trace of an exception it raises and
	 * catches itself.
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
	 * Hands back the superclass clone; null results only when that throws
	 * CloneNotSupportedException.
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
		// Only the reference field needs a null guard. The primitives cannot be null and are
		// written unconditionally, even when they hold 0.
		if (this.type != null)
			paramJceOutputStream.write(this.type, 0);
		paramJceOutputStream.write(this.aircondition_status, 1);
		paramJceOutputStream.write(this.aircondition_degree, 2);
		paramJceOutputStream.write(this.seatheater_status, 3);
		paramJceOutputStream.write(this.drive_mode, 4);
		paramJceOutputStream.write(this.outside_degree, 5);
		paramJceOutputStream.write(this.remain_dist, 6);
	}

	public void readFrom(JceInputStream paramJceInputStream)
	{
		// cache_type serves as the template that tells the stream which struct class to build, and
		// the decoded value replaces the field.
		this.type = ((EVType)paramJceInputStream.read(cache_type, 0, false));
		// Each primitive read passes the field's current value as the default. The stream returns
		// that default when the tag is missing, so an absent tag leaves the field unchanged.
		this.aircondition_status = paramJceInputStream.read(this.aircondition_status, 1, false);
		this.aircondition_degree = paramJceInputStream.read(this.aircondition_degree, 2, false);
		this.seatheater_status = paramJceInputStream.read(this.seatheater_status, 3, false);
		this.drive_mode = paramJceInputStream.read(this.drive_mode, 4, false);
		this.outside_degree = paramJceInputStream.read(this.outside_degree, 5, false);
		this.remain_dist = paramJceInputStream.read(this.remain_dist, 6, false);
	}

	public void display(StringBuilder paramStringBuilder, int paramInt)
	{
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
		localJceDisplayer.display(this.type, "type");
		localJceDisplayer.display(this.aircondition_status, "aircondition_status");
		localJceDisplayer.display(this.aircondition_degree, "aircondition_degree");
		localJceDisplayer.display(this.seatheater_status, "seatheater_status");
		localJceDisplayer.display(this.drive_mode, "drive_mode");
		localJceDisplayer.display(this.outside_degree, "outside_degree");
		localJceDisplayer.display(this.remain_dist, "remain_dist");
	}

	/**
	 * The boolean is false only for remain_dist, the final field in the compact output.
	 */
	public void displaySimple(StringBuilder paramStringBuilder, int paramInt)
	{
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
		localJceDisplayer.displaySimple(this.type, true);
		localJceDisplayer.displaySimple(this.aircondition_status, true);
		localJceDisplayer.displaySimple(this.aircondition_degree, true);
		localJceDisplayer.displaySimple(this.seatheater_status, true);
		localJceDisplayer.displaySimple(this.drive_mode, true);
		localJceDisplayer.displaySimple(this.outside_degree, true);
		localJceDisplayer.displaySimple(this.remain_dist, false);
	}

	public String className()
	{
		return "nav.PowerConsumeModelParam";
	}
}
