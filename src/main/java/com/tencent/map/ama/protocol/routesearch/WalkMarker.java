/*
 * Carries one marker on a walking route (a distance, a longitude and latitude pair, and
 * coor_start) and encodes or decodes it in the JCE tagged format under tags 0 to 3. All four
 * fields are primitives, so writeTo has no null checks and always emits every tag.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WalkMarker extends JceStruct implements Cloneable
{
  public int distance = 0;
  public double longitude = 0.0D;
  public double latitude = 0.0D;
  public int coor_start = 0;

  /**
   * Field-by-field comparison of all four values through JceUtil; a null argument gives false.
   */
  public boolean equals(Object paramObject)
  {
    if (paramObject == null)
      return false;
    WalkMarker localWalkMarker = (WalkMarker)paramObject;
    return (JceUtil.equals(this.distance, localWalkMarker.distance)) && (JceUtil.equals(this.longitude, localWalkMarker.longitude)) && (JceUtil.equals(this.latitude, localWalkMarker.latitude)) && (JceUtil.equals(this.coor_start, localWalkMarker.coor_start));
  }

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

  public Object clone()
  {
    Object localObject = null;
    try
    {
      Object localObject2 = super.clone();
      localObject = localObject2;
    }
    catch (CloneNotSupportedException localCloneNotSupportedException)
    {
    }
    return localObject;
  }

  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    // Tag numbers here must match readFrom, where tags 0 to 2 are required, so a writer that
    // dropped one of these three would produce markers the reader rejects as incomplete.
    paramJceOutputStream.write(this.distance, 0);
    paramJceOutputStream.write(this.longitude, 1);
    paramJceOutputStream.write(this.latitude, 2);
    paramJceOutputStream.write(this.coor_start, 3);
  }

  public void readFrom(JceInputStream paramJceInputStream)
  {
    // Distance, longitude and latitude are read with the required flag (true); only coor_start at
    // tag 3 is optional, and it keeps its current value when absent, for example 0 on a fresh
    // marker.
    this.distance = paramJceInputStream.read(this.distance, 0, true);
    this.longitude = paramJceInputStream.read(this.longitude, 1, true);
    this.latitude = paramJceInputStream.read(this.latitude, 2, true);
    this.coor_start = paramJceInputStream.read(this.coor_start, 3, false);
  }

  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.distance, "distance");
    localJceDisplayer.display(this.longitude, "longitude");
    localJceDisplayer.display(this.latitude, "latitude");
    localJceDisplayer.display(this.coor_start, "coor_start");
  }

  /**
   * The last field passes false and the others true; appending a field means switching coor_start
   * to true.
   */
  public void displaySimple(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.displaySimple(this.distance, true);
    localJceDisplayer.displaySimple(this.longitude, true);
    localJceDisplayer.displaySimple(this.latitude, true);
    localJceDisplayer.displaySimple(this.coor_start, false);
  }

  public String className()
  {
    return "routesearch.WalkMarker";
  }
}
