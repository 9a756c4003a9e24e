/*
 * Models a whole walking route: a coordinate string, total distance and time, lists of segments,
 * markers and explain links, start, end and subway entrance structs, and counts of crossings,
 * lights, overpasses and similar features. writeTo and readFrom map the 23 fields to JCE tags 0 to
 * 22 in declaration order, and every tag is optional when reading. The static default objects are
 * decoding templates that readFrom passes to JceInputStream.read so it knows what type to build
 * for tags 3, 4, 5, 12, 18 and 19.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class WalkRoute extends JceStruct
  implements Cloneable
{
  /**
   * Templates used only by readFrom. Each list gets exactly one fresh element in the static block,
   * which marks the element type of the list to decode. All instances share these objects, so they
   * must stay unmodified.
   */
  static ArrayList<WalkRouteSegment> defaultSegments = new ArrayList();
  static StartEndInfo defaultStartInfo;
  static StartEndInfo defaultEndInfo;
  static ArrayList<WalkMarker> defaultMarkers;
  static SubwayEntranceAndExit defaultSubwayStart;
  static ArrayList<RouteLink> defaultExplainLinks;
  /**
   * The list and struct fields start as null, so writeTo leaves them out until they are set. The
   * strings start as "" and are therefore written even when never assigned.
   */
  public String coors = "";
  public int distance = 0;
  public int time = 0;
  public ArrayList<WalkRouteSegment> vSegs = null;
  public StartEndInfo startInfo = null;
  public StartEndInfo endInfo = null;
  public int crosswalk_num = 0;
  public int light_num = 0;
  public int overpass_num = 0;
  public int underpass_num = 0;
  public String routeid = "";
  public int kcal = 0;
  public ArrayList<WalkMarker> vMarkers = null;
  public String route_distance_tip = "";
  public String special_seg = "";
  public int step_num = 0;
  public int cross_num = 0;
  public String tag = "";
  public SubwayEntranceAndExit subway_start = null;
  public ArrayList<RouteLink> explain_links = null;
  public int has_outer_road = 0;
  public int rope_num = 0;
  public int ferry_num = 0;

  /**
   * Runs once at class load. It gives each template list one default element and each struct
   * template a fresh default instance, before any readFrom can use them.
   */
  static
  {
    WalkRouteSegment localWalkRouteSegment = new WalkRouteSegment();
    defaultSegments.add(localWalkRouteSegment);
    defaultStartInfo = new StartEndInfo();
    defaultEndInfo = new StartEndInfo();
    defaultMarkers = new ArrayList();
    WalkMarker localWalkMarker = new WalkMarker();
    defaultMarkers.add(localWalkMarker);
    defaultSubwayStart = new SubwayEntranceAndExit();
    defaultExplainLinks = new ArrayList();
    RouteLink localRouteLink = new RouteLink();
    defaultExplainLinks.add(localRouteLink);
  }

  public String getTag()
  {
    return this.tag;
  }

  /**
   * Compares all 23 fields in declaration order with JceUtil, including the nested lists and
   * structs. Route equality therefore also rests on the equals of WalkRouteSegment, StartEndInfo,
   * WalkMarker, SubwayEntranceAndExit and RouteLink. A null argument gives false.
   */
  public boolean equals(Object paramObject)
  {
    if (paramObject == null)
      return false;
    WalkRoute localWalkRoute = (WalkRoute)paramObject;
    return (JceUtil.equals(this.coors, localWalkRoute.coors)) && (JceUtil.equals(this.distance, localWalkRoute.distance)) && (JceUtil.equals(this.time, localWalkRoute.time)) && (JceUtil.equals(this.vSegs, localWalkRoute.vSegs)) && (JceUtil.equals(this.startInfo, localWalkRoute.startInfo)) && (JceUtil.equals(this.endInfo, localWalkRoute.endInfo)) && (JceUtil.equals(this.crosswalk_num, localWalkRoute.crosswalk_num)) && (JceUtil.equals(this.light_num, localWalkRoute.light_num)) && (JceUtil.equals(this.overpass_num, localWalkRoute.overpass_num)) && (JceUtil.equals(this.underpass_num, localWalkRoute.underpass_num)) && (JceUtil.equals(this.routeid, localWalkRoute.routeid)) && (JceUtil.equals(this.kcal, localWalkRoute.kcal)) && (JceUtil.equals(this.vMarkers, localWalkRoute.vMarkers)) && (JceUtil.equals(this.route_distance_tip, localWalkRoute.route_distance_tip)) && (JceUtil.equals(this.special_seg, localWalkRoute.special_seg)) && (JceUtil.equals(this.step_num, localWalkRoute.step_num)) && (JceUtil.equals(this.cross_num, localWalkRoute.cross_num)) && (JceUtil.equals(this.tag, localWalkRoute.tag)) && (JceUtil.equals(this.subway_start, localWalkRoute.subway_start)) && (JceUtil.equals(this.explain_links, localWalkRoute.explain_links)) && (JceUtil.equals(this.has_outer_road, localWalkRoute.has_outer_road)) && (JceUtil.equals(this.rope_num, localWalkRoute.rope_num)) && (JceUtil.equals(this.ferry_num, localWalkRoute.ferry_num));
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

  /**
   * Primitive counts are written unconditionally, but each String, list or struct is written only
   * when non-null, so a null field drops its tag from the message. For example, a route with
   * vMarkers null still writes tag 11 (kcal) and tag 13 but has no tag 12.
   */
  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    if (this.coors != null)
      paramJceOutputStream.write(this.coors, 0);
    // Distance and time go under tags 1 and 2 directly after the coordinates; these numbers must
    // stay identical in readFrom.
    paramJceOutputStream.write(this.distance, 1);
    paramJceOutputStream.write(this.time, 2);
    if (this.vSegs != null)
      paramJceOutputStream.write(this.vSegs, 3);
    if (this.startInfo != null)
      paramJceOutputStream.write(this.startInfo, 4);
    if (this.endInfo != null)
      paramJceOutputStream.write(this.endInfo, 5);
    paramJceOutputStream.write(this.crosswalk_num, 6);
    paramJceOutputStream.write(this.light_num, 7);
    paramJceOutputStream.write(this.overpass_num, 8);
    paramJceOutputStream.write(this.underpass_num, 9);
    if (this.routeid != null)
      paramJceOutputStream.write(this.routeid, 10);
    paramJceOutputStream.write(this.kcal, 11);
    if (this.vMarkers != null)
      paramJceOutputStream.write(this.vMarkers, 12);
    if (this.route_distance_tip != null)
      paramJceOutputStream.write(this.route_distance_tip, 13);
    if (this.special_seg != null)
      paramJceOutputStream.write(this.special_seg, 14);
    // Tags 15 to 22 continue the same numbering; any new field needs the next unused tag, 23, on
    // both the write and the read side.
    paramJceOutputStream.write(this.step_num, 15);
    paramJceOutputStream.write(this.cross_num, 16);
    if (this.tag != null)
      paramJceOutputStream.write(this.tag, 17);
    if (this.subway_start != null)
      paramJceOutputStream.write(this.subway_start, 18);
    if (this.explain_links != null)
      paramJceOutputStream.write(this.explain_links, 19);
    paramJceOutputStream.write(this.has_outer_road, 20);
    paramJceOutputStream.write(this.rope_num, 21);
    paramJceOutputStream.write(this.ferry_num, 22);
  }

  /**
   * Reads the tags in ascending order, which matches the order writeTo emits them, and every read
   * is optional (false). Primitive reads pass the current field value as the fallback for an
   * absent tag, so a fresh route decoded from a message without tag 6 keeps crosswalk_num at 0.
   */
  public void readFrom(JceInputStream paramJceInputStream)
  {
    this.coors = paramJceInputStream.readString(0, false);
    this.distance = paramJceInputStream.read(this.distance, 1, false);
    this.time = paramJceInputStream.read(this.time, 2, false);
    // The shared template list is passed, not this.vSegs, and the field is assigned the returned
    // value, so any list the route held before is replaced rather than merged. The raw cast relies
    // on the template's element type matching the declared generic.
    this.vSegs = ((ArrayList)paramJceInputStream.read(defaultSegments, 3, false));
    // Start and end use separate template instances but the same StartEndInfo type, under tags 4
    // and 5.
    this.startInfo = ((StartEndInfo)paramJceInputStream.read(defaultStartInfo, 4, false));
    this.endInfo = ((StartEndInfo)paramJceInputStream.read(defaultEndInfo, 5, false));
    this.crosswalk_num = paramJceInputStream.read(this.crosswalk_num, 6, false);
    this.light_num = paramJceInputStream.read(this.light_num, 7, false);
    this.overpass_num = paramJceInputStream.read(this.overpass_num, 8, false);
    this.underpass_num = paramJceInputStream.read(this.underpass_num, 9, false);
    this.routeid = paramJceInputStream.readString(10, false);
    this.kcal = paramJceInputStream.read(this.kcal, 11, false);
    this.vMarkers = ((ArrayList)paramJceInputStream.read(defaultMarkers, 12, false));
    this.route_distance_tip = paramJceInputStream.readString(13, false);
    this.special_seg = paramJceInputStream.readString(14, false);
    this.step_num = paramJceInputStream.read(this.step_num, 15, false);
    this.cross_num = paramJceInputStream.read(this.cross_num, 16, false);
    this.tag = paramJceInputStream.readString(17, false);
    // Follows the same template pattern for the single subway struct at tag 18 and the RouteLink
    // list at tag 19.
    this.subway_start = ((SubwayEntranceAndExit)paramJceInputStream.read(defaultSubwayStart, 18, false));
    this.explain_links = ((ArrayList)paramJceInputStream.read(defaultExplainLinks, 19, false));
    this.has_outer_road = paramJceInputStream.read(this.has_outer_road, 20, false);
    this.rope_num = paramJceInputStream.read(this.rope_num, 21, false);
    this.ferry_num = paramJceInputStream.read(this.ferry_num, 22, false);
  }

  /**
   * Labels each field with its own name, in the same order as the wire tags, for debugging output.
   */
  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.coors, "coors");
    localJceDisplayer.display(this.distance, "distance");
    localJceDisplayer.display(this.time, "time");
    localJceDisplayer.display(this.vSegs, "vSegs");
    localJceDisplayer.display(this.startInfo, "startInfo");
    localJceDisplayer.display(this.endInfo, "endInfo");
    localJceDisplayer.display(this.crosswalk_num, "crosswalk_num");
    localJceDisplayer.display(this.light_num, "light_num");
    localJceDisplayer.display(this.overpass_num, "overpass_num");
    localJceDisplayer.display(this.underpass_num, "underpass_num");
    localJceDisplayer.display(this.routeid, "routeid");
    localJceDisplayer.display(this.kcal, "kcal");
    localJceDisplayer.display(this.vMarkers, "vMarkers");
    localJceDisplayer.display(this.route_distance_tip, "route_distance_tip");
    localJceDisplayer.display(this.special_seg, "special_seg");
    localJceDisplayer.display(this.step_num, "step_num");
    localJceDisplayer.display(this.cross_num, "cross_num");
    localJceDisplayer.display(this.tag, "tag");
    localJceDisplayer.display(this.subway_start, "subway_start");
    localJceDisplayer.display(this.explain_links, "explain_links");
    localJceDisplayer.display(this.has_outer_road, "has_outer_road");
    localJceDisplayer.display(this.rope_num, "rope_num");
    localJceDisplayer.display(this.ferry_num, "ferry_num");
  }

  /**
   * Uses the same field order as display and passes false only for ferry_num, the final field.
   * Appending a field means the new one takes false and ferry_num switches to true.
   */
  public void displaySimple(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.displaySimple(this.coors, true);
    localJceDisplayer.displaySimple(this.distance, true);
    localJceDisplayer.displaySimple(this.time, true);
    localJceDisplayer.displaySimple(this.vSegs, true);
    localJceDisplayer.displaySimple(this.startInfo, true);
    localJceDisplayer.displaySimple(this.endInfo, true);
    localJceDisplayer.displaySimple(this.crosswalk_num, true);
    localJceDisplayer.displaySimple(this.light_num, true);
    localJceDisplayer.displaySimple(this.overpass_num, true);
    localJceDisplayer.displaySimple(this.underpass_num, true);
    localJceDisplayer.displaySimple(this.routeid, true);
    localJceDisplayer.displaySimple(this.kcal, true);
    localJceDisplayer.displaySimple(this.vMarkers, true);
    localJceDisplayer.displaySimple(this.route_distance_tip, true);
    localJceDisplayer.displaySimple(this.special_seg, true);
    localJceDisplayer.displaySimple(this.step_num, true);
    localJceDisplayer.displaySimple(this.cross_num, true);
    localJceDisplayer.displaySimple(this.tag, true);
    localJceDisplayer.displaySimple(this.subway_start, true);
    localJceDisplayer.displaySimple(this.explain_links, true);
    localJceDisplayer.displaySimple(this.has_outer_road, true);
    localJceDisplayer.displaySimple(this.rope_num, true);
    localJceDisplayer.displaySimple(this.ferry_num, false);
  }

  public String className()
  {
    return "routesearch.WalkRoute";
  }
}
