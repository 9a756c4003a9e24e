/*
 * Encodes a list of Integer, two ints and a list of String as a JCE struct under tags 0 to 3. The
 * static initializer builds two sample lists once, and they are handed to the decoder so it knows
 * each list's element type. The decoded lists replace the instance fields. Lists are written only
 * when non-null; the two ints are always written.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ForkPoint extends JceStruct implements Cloneable
{
	/**
	 * Shared by all instances. It holds one Integer sample and is used only as a template for
	 * decoding tag 0.
	 */
	static ArrayList<Integer> cache_coord_idxs;
	/**
	 * Null by default, so tag 0 is omitted until a list is assigned.
	 */
	public ArrayList<Integer> coord_idxs = null;
	public int x = 0;
	public int y = 0;
	/**
	 * Holds a single empty-string sample that serves as the template for decoding tag 3.
	 */
	static ArrayList<String> cache_fork_routes;
	public ArrayList<String> fork_routes = null;

	public ForkPoint()
	{
	}

	// sample lists whose single element tells the stream the element type to decode
	static
	{
		cache_coord_idxs = new ArrayList();
		Integer localInteger = Integer.valueOf(0);
		cache_coord_idxs.add(localInteger);
		cache_fork_routes = new ArrayList();
		cache_fork_routes.add("");
	}

	/**
	 * Null gives false. Otherwise the cast is unchecked, and both lists are compared through
	 * JceUtil together with x and y.
	 */
	public boolean equals(Object paramObject)
	{
		boolean bool = false;
		if (paramObject == null)
			return bool;
		ForkPoint localForkPoint = (ForkPoint)paramObject;
		if ((JceUtil.equals(this.coord_idxs, localForkPoint.coord_idxs)) && (JceUtil.equals(this.x, localForkPoint.x)) && (JceUtil.equals(this.y, localForkPoint.y)) && (JceUtil.equals(this.fork_routes, localForkPoint.fork_routes)))
			bool = true;
		return bool;
	}

	/**
	 * Returns 0 for every instance, after printing the stack trace of an exception it raises
	 * itself.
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
		// An empty but non-null list is still written; only null skips tag 0.
		if (this.coord_idxs != null)
			paramJceOutputStream.write(this.coord_idxs, 0);
		paramJceOutputStream.write(this.x, 1);
		paramJceOutputStream.write(this.y, 2);
		if (this.fork_routes != null)
			paramJceOutputStream.write(this.fork_routes, 3);
	}

	public void readFrom(JceInputStream paramJceInputStream)
	{
		// The stream returns Object, hence the unchecked cast, and the sample list supplies the
		// element type.
		this.coord_idxs = ((ArrayList)paramJceInputStream.read(cache_coord_idxs, 0, false));
		this.x = paramJceInputStream.read(this.x, 1, false);
		this.y = paramJceInputStream.read(this.y, 2, false);
		this.fork_routes = ((ArrayList)paramJceInputStream.read(cache_fork_routes, 3, false));
	}

	public void display(StringBuilder paramStringBuilder, int paramInt)
	{
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
		localJceDisplayer.display(this.coord_idxs, "coord_idxs");
		localJceDisplayer.display(this.x, "x");
		localJceDisplayer.display(this.y, "y");
		localJceDisplayer.display(this.fork_routes, "fork_routes");
	}

	/**
	 * The compact output lists the four fields in tag order, and the flag is false only for
	 * fork_routes.
	 */
	public void displaySimple(StringBuilder paramStringBuilder, int paramInt)
	{
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
		localJceDisplayer.displaySimple(this.coord_idxs, true);
		localJceDisplayer.displaySimple(this.x, true);
		localJceDisplayer.displaySimple(this.y, true);
		localJceDisplayer.displaySimple(this.fork_routes, false);
	}

	public String className()
	{
		return "routesearch.ForkPoint";
	}
}
