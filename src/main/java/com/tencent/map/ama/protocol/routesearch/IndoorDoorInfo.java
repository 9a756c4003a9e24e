/*
 * Carries six strings as a JCE struct, written when non-null and decoded by matching tags. The
 * tags run 0 to 4 and then jump to 6 for lat, with no field at tag 5. writeTo and readFrom must
 * keep that gap in step.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class IndoorDoorInfo extends JceStruct implements Cloneable
{
	public String building_id = "";
	public String building_name = "";
	public String floor_name = "";
	public String name = "";
	public String lon = "";
	public String lat = "";

	public IndoorDoorInfo()
	{
	}

	/**
	 * Null yields false. Otherwise, after an unchecked cast, all six strings must match.
	 */
	public boolean equals(Object paramObject)
	{
		boolean bool = false;
		if (paramObject == null)
			return bool;
		IndoorDoorInfo localIndoorDoorInfo = (IndoorDoorInfo)paramObject;
		if ((JceUtil.equals(this.building_id, localIndoorDoorInfo.building_id)) && (JceUtil.equals(this.building_name, localIndoorDoorInfo.building_name)) && (JceUtil.equals(this.floor_name, localIndoorDoorInfo.floor_name)) && (JceUtil.equals(this.name, localIndoorDoorInfo.name)) && (JceUtil.equals(this.lon, localIndoorDoorInfo.lon)) && (JceUtil.equals(this.lat, localIndoorDoorInfo.lat)))
			bool = true;
		return bool;
	}

	/**
	 * Returns 0 for every instance, printing the stack trace of an exception it throws itself
	 * first.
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
	 * Returns the superclass clone, or null if that throws CloneNotSupportedException.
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
		if (this.building_id != null)
			paramJceOutputStream.write(this.building_id, 0);
		if (this.building_name != null)
			paramJceOutputStream.write(this.building_name, 1);
		if (this.floor_name != null)
			paramJceOutputStream.write(this.floor_name, 2);
		if (this.name != null)
			paramJceOutputStream.write(this.name, 3);
		if (this.lon != null)
			paramJceOutputStream.write(this.lon, 4);
		// lat goes out under tag 6, not 5, so a reader looking for it at tag 5 would not find it.
		if (this.lat != null)
			paramJceOutputStream.write(this.lat, 6);
	}

	public void readFrom(JceInputStream paramJceInputStream)
	{
		this.building_id = paramJceInputStream.readString(0, false);
		this.building_name = paramJceInputStream.readString(1, false);
		this.floor_name = paramJceInputStream.readString(2, false);
		this.name = paramJceInputStream.readString(3, false);
		this.lon = paramJceInputStream.readString(4, false);
		// Reading tag 6 here mirrors writeTo. Tag 5 is never read, so a value carried there is not
		// assigned to any field.
		this.lat = paramJceInputStream.readString(6, false);
	}

	public void display(StringBuilder paramStringBuilder, int paramInt)
	{
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
		localJceDisplayer.display(this.building_id, "building_id");
		localJceDisplayer.display(this.building_name, "building_name");
		localJceDisplayer.display(this.floor_name, "floor_name");
		localJceDisplayer.display(this.name, "name");
		localJceDisplayer.display(this.lon, "lon");
		localJceDisplayer.display(this.lat, "lat");
	}

	/**
	 * The compact output follows field order, with false only for lat.
	 */
	public void displaySimple(StringBuilder paramStringBuilder, int paramInt)
	{
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
		localJceDisplayer.displaySimple(this.building_id, true);
		localJceDisplayer.displaySimple(this.building_name, true);
		localJceDisplayer.displaySimple(this.floor_name, true);
		localJceDisplayer.displaySimple(this.name, true);
		localJceDisplayer.displaySimple(this.lon, true);
		localJceDisplayer.displaySimple(this.lat, false);
	}

	public String className()
	{
		return "routesearch.IndoorDoorInfo";
	}
}
