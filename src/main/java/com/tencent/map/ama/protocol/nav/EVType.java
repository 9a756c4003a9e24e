/*
 * Holds three string fields as a JCE struct and encodes each under its own numeric tag; readFrom
 * decodes them by the same tags. Equality, cloning and two text renderings are built on the
 * library helpers. PowerConsumeModelParam embeds it as a nested field at its tag 0.
 */
package com.tencent.map.ama.protocol.nav;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class EVType extends JceStruct implements Cloneable
{
	public String brand = "";
	public String model = "";
	public String access_num = "";

	public EVType()
	{
	}

	/**
	 * Null gives false. Any other argument is cast without a type check, so it must be an EVType,
	 * and the three strings are compared pairwise through JceUtil.
	 */
	public boolean equals(Object paramObject)
	{
		boolean bool = false;
		if (paramObject == null)
			return bool;
		EVType localEVType = (EVType)paramObject;
		if ((JceUtil.equals(this.brand, localEVType.brand)) && (JceUtil.equals(this.model, localEVType.model)) && (JceUtil.equals(this.access_num, localEVType.access_num)))
			bool = true;
		return bool;
	}

	/**
	 * Every instance hashes to 0. The method throws and catches its own exception, prints its
	 * stack trace, then returns 0.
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
	 * Returns the superclass clone, or null only if that call throws CloneNotSupportedException.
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
		// A null string is skipped rather than written, so its tag is simply absent from the
		// stream, while the default "" is still written.
		if (this.brand != null)
			paramJceOutputStream.write(this.brand, 0);
		if (this.model != null)
			paramJceOutputStream.write(this.model, 1);
		if (this.access_num != null)
			paramJceOutputStream.write(this.access_num, 2);
	}

	public void readFrom(JceInputStream paramJceInputStream)
	{
		// These tags must match the ones in writeTo. Because required is false, a stream that
		// lacks a tag does not fail the read.
		this.brand = paramJceInputStream.readString(0, false);
		this.model = paramJceInputStream.readString(1, false);
		this.access_num = paramJceInputStream.readString(2, false);
	}

	public void display(StringBuilder paramStringBuilder, int paramInt)
	{
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
		localJceDisplayer.display(this.brand, "brand");
		localJceDisplayer.display(this.model, "model");
		localJceDisplayer.display(this.access_num, "access_num");
	}

	public void displaySimple(StringBuilder paramStringBuilder, int paramInt)
	{
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
		localJceDisplayer.displaySimple(this.brand, true);
		localJceDisplayer.displaySimple(this.model, true);
		// The flag is false only for access_num, the last field in the compact form.
		localJceDisplayer.displaySimple(this.access_num, false);
	}

	public String className()
	{
		return "nav.EVType";
	}
}
