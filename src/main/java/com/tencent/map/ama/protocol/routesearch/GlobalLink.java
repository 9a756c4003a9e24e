/*
 * Holds three strings as a JCE struct. They are written under tags 0 to 2 when non-null and read
 * back by the same tags, with equality, cloning and text rendering alongside.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GlobalLink extends JceStruct implements Cloneable
{
	public String name = "";
	public String coors = "";
	public String card_text = "";

	public GlobalLink()
	{
	}

	/**
	 * Null gives false. The argument is cast unchecked, so an argument of another type throws
	 * ClassCastException.
	 */
	public boolean equals(Object paramObject)
	{
		boolean bool = false;
		if (paramObject == null)
			return bool;
		GlobalLink localGlobalLink = (GlobalLink)paramObject;
		if ((JceUtil.equals(this.name, localGlobalLink.name)) && (JceUtil.equals(this.coors, localGlobalLink.coors)) && (JceUtil.equals(this.card_text, localGlobalLink.card_text)))
			bool = true;
		return bool;
	}

	/**
	 * All instances hash to 0, and each call also prints a stack trace.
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
	 * Null is returned only when the superclass clone throws CloneNotSupportedException.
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
		// Null strings are skipped, which leaves their tags out; the default "" is still written.
		if (this.name != null)
			paramJceOutputStream.write(this.name, 0);
		if (this.coors != null)
			paramJceOutputStream.write(this.coors, 1);
		if (this.card_text != null)
			paramJceOutputStream.write(this.card_text, 2);
	}

	/**
	 * These tags must match the ones in writeTo. None is required, so a stream that lacks any of
	 * them still decodes.
	 */
	public void readFrom(JceInputStream paramJceInputStream)
	{
		this.name = paramJceInputStream.readString(0, false);
		this.coors = paramJceInputStream.readString(1, false);
		this.card_text = paramJceInputStream.readString(2, false);
	}

	public void display(StringBuilder paramStringBuilder, int paramInt)
	{
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
		localJceDisplayer.display(this.name, "name");
		localJceDisplayer.display(this.coors, "coors");
		localJceDisplayer.display(this.card_text, "card_text");
	}

	/**
	 * Output order matches tag order, and the last field passes false.
	 */
	public void displaySimple(StringBuilder paramStringBuilder, int paramInt)
	{
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
		localJceDisplayer.displaySimple(this.name, true);
		localJceDisplayer.displaySimple(this.coors, true);
		localJceDisplayer.displaySimple(this.card_text, false);
	}

	public String className()
	{
		return "routesearch.GlobalLink";
	}
}
