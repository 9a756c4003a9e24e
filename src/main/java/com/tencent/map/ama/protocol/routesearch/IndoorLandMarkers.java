/*
 * Carries three ints and four strings as a JCE struct under tags 0 to 6. The ints are always
 * encoded and the strings only when non-null. readFrom decodes them by the same tags and gives the
 * ints their current values as fallbacks. Equality, cloning and two text renderings come from the
 * JceUtil and JceDisplayer helpers.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class IndoorLandMarkers extends JceStruct implements Cloneable
{
	public int distance = 0;
	/**
	 * lat and lon are ints here, while IndoorDoorInfo keeps its own lat and lon as strings.
	 */
	public int lat = 0;

	public int lon = 0;

	public String name = "";

	public String poi_code = "";

	public String rank = "";
	public String uid = "";

	public IndoorLandMarkers()
	{
	}

	/**
	 * Null gives false. The cast is unchecked, and all seven fields must match for the result to
	 * be true.
	 */
	public boolean equals(Object paramObject)
	{
		boolean bool = false;
		if (paramObject == null)
			return bool;
		IndoorLandMarkers localIndoorLandMarkers = (IndoorLandMarkers)paramObject;
		if ((JceUtil.equals(this.distance, localIndoorLandMarkers.distance)) && (JceUtil.equals(this.lat, localIndoorLandMarkers.lat)) && (JceUtil.equals(this.lon, localIndoorLandMarkers.lon)) && (JceUtil.equals(this.name, localIndoorLandMarkers.name)) && (JceUtil.equals(this.poi_code, localIndoorLandMarkers.poi_code)) && (JceUtil.equals(this.rank, localIndoorLandMarkers.rank)) && (JceUtil.equals(this.uid, localIndoorLandMarkers.uid)))
			bool = true;
		return bool;
	}

	/**
	 * Every instance yields 0, after the stack trace of an exception it throws itself is printed.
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
	 * Returns null only if the superclass clone throws CloneNotSupportedException.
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
		// Tags 0 to 2 always appear; for example, a distance of 0 is written as 0 rather than
		// omitted.
		paramJceOutputStream.write(this.distance, 0);
		paramJceOutputStream.write(this.lat, 1);
		paramJceOutputStream.write(this.lon, 2);
		if (this.name != null)
			paramJceOutputStream.write(this.name, 3);
		if (this.poi_code != null)
			paramJceOutputStream.write(this.poi_code, 4);
		if (this.rank != null)
			paramJceOutputStream.write(this.rank, 5);
		if (this.uid != null)
			paramJceOutputStream.write(this.uid, 6);
	}

	public void readFrom(JceInputStream paramJceInputStream)
	{
		// The current value is passed as the default, so a stream missing tag 0 leaves distance as
		// it was.
		this.distance = paramJceInputStream.read(this.distance, 0, false);
		this.lat = paramJceInputStream.read(this.lat, 1, false);
		this.lon = paramJceInputStream.read(this.lon, 2, false);
		// As in writeTo, the string tags follow the ints without a gap, running from 3 to 6.
		this.name = paramJceInputStream.readString(3, false);
		this.poi_code = paramJceInputStream.readString(4, false);
		this.rank = paramJceInputStream.readString(5, false);
		this.uid = paramJceInputStream.readString(6, false);
	}

	public void display(StringBuilder paramStringBuilder, int paramInt)
	{
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
		localJceDisplayer.display(this.distance, "distance");
		localJceDisplayer.display(this.lat, "lat");
		localJceDisplayer.display(this.lon, "lon");
		localJceDisplayer.display(this.name, "name");
		localJceDisplayer.display(this.poi_code, "poi_code");
		localJceDisplayer.display(this.rank, "rank");
		localJceDisplayer.display(this.uid, "uid");
	}

	/**
	 * The flag is false only for uid, the final field in the compact form.
	 */
	public void displaySimple(StringBuilder paramStringBuilder, int paramInt)
	{
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
		localJceDisplayer.displaySimple(this.distance, true);
		localJceDisplayer.displaySimple(this.lat, true);
		localJceDisplayer.displaySimple(this.lon, true);
		localJceDisplayer.displaySimple(this.name, true);
		localJceDisplayer.displaySimple(this.poi_code, true);
		localJceDisplayer.displaySimple(this.rank, true);
		localJceDisplayer.displaySimple(this.uid, false);
	}

	public String className()
	{
		return "routesearch.IndoorLandMarkers";
	}
}
