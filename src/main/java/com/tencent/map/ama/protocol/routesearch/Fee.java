/*
 * Carries one int and four strings as a JCE struct under tags 0 to 4, encoded by writeTo and
 * decoded by readFrom under matching tags. Strings default to "" and are left out of the output
 * when null; the int is always written.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class Fee extends JceStruct implements Cloneable
{
	public int fee = 0;
	public String name = "";
	public String start_fee = "";
	public String time = "";
	public String unit_fee = "";

	public Fee()
	{
	}

	/**
	 * Null yields false. The argument is cast unchecked, and all five fields must match for the
	 * result to be true.
	 */
	public boolean equals(Object paramObject)
	{
		boolean bool = false;
		if (paramObject == null)
			return bool;
		Fee localFee = (Fee)paramObject;
		if ((JceUtil.equals(this.fee, localFee.fee)) && (JceUtil.equals(this.name, localFee.name)) && (JceUtil.equals(this.start_fee, localFee.start_fee)) && (JceUtil.equals(this.time, localFee.time)) && (JceUtil.equals(this.unit_fee, localFee.unit_fee)))
			bool = true;
		return bool;
	}

	/**
	 * Every instance returns 0 here, after the stack trace of an exception it throws itself is
	 * printed.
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
	 * Delegates to the superclass clone; null comes back only if that throws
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
		// Tag 0 is written unconditionally because an int has no null state; for example, a fee of
		// 0 still appears in the stream.
		paramJceOutputStream.write(this.fee, 0);
		if (this.name != null)
			paramJceOutputStream.write(this.name, 1);
		if (this.start_fee != null)
			paramJceOutputStream.write(this.start_fee, 2);
		if (this.time != null)
			paramJceOutputStream.write(this.time, 3);
		if (this.unit_fee != null)
			paramJceOutputStream.write(this.unit_fee, 4);
	}

	/**
	 * The int read falls back to the current value when its tag is missing. The string reads
	 * supply no fallback value, so a stream that lacks their tags does not keep the "" defaults.
	 */
	public void readFrom(JceInputStream paramJceInputStream)
	{
		this.fee = paramJceInputStream.read(this.fee, 0, false);
		this.name = paramJceInputStream.readString(1, false);
		this.start_fee = paramJceInputStream.readString(2, false);
		this.time = paramJceInputStream.readString(3, false);
		this.unit_fee = paramJceInputStream.readString(4, false);
	}

	public void display(StringBuilder paramStringBuilder, int paramInt)
	{
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
		localJceDisplayer.display(this.fee, "fee");
		localJceDisplayer.display(this.name, "name");
		localJceDisplayer.display(this.start_fee, "start_fee");
		localJceDisplayer.display(this.time, "time");
		localJceDisplayer.display(this.unit_fee, "unit_fee");
	}

	/**
	 * The compact rendering follows field order, and only unit_fee, the last field, passes false.
	 */
	public void displaySimple(StringBuilder paramStringBuilder, int paramInt)
	{
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
		localJceDisplayer.displaySimple(this.fee, true);
		localJceDisplayer.displaySimple(this.name, true);
		localJceDisplayer.displaySimple(this.start_fee, true);
		localJceDisplayer.displaySimple(this.time, true);
		localJceDisplayer.displaySimple(this.unit_fee, false);
	}

	public String className()
	{
		return "routesearch.Fee";
	}
}
