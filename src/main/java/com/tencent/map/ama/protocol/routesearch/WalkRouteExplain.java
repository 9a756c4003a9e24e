/*
 * Carries an explanation attached to a walking route: a long route id, a type, a list of
 * GlobalLink entries with a separate length value, an optional WalkExplainTips, a list of string
 * ids and exp_routeid. It encodes to JCE tags 0 to 6 and decodes the same tags as optional, using
 * static templates for the two lists and the nested tips struct. global_links_length is stored and
 * sent as its own field at tag 3, and nothing here sets it from the size of global_links.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class WalkRouteExplain extends JceStruct
  implements Cloneable
{
  /**
   * Decoding templates shared by every readFrom. One GlobalLink element marks the element type for
   * tag 2, a fresh WalkExplainTips marks tag 4, and a list holding one String marks tag 5 as a
   * list of strings.
   */
  static ArrayList<GlobalLink> defaultGlobalLinks = new ArrayList();
  static WalkExplainTips defaultTips;
  static ArrayList<String> defaultDetailIds;
  public long routeid = 0L;
  public int type = 0;
  public ArrayList<GlobalLink> global_links = null;
  public int global_links_length = 0;
  public WalkExplainTips tips = null;
  /**
   * Starts as null, like global_links and tips, so writeTo omits tags 2, 4 and 5 until these
   * fields are assigned.
   */
  public ArrayList<String> detail_ids = null;
  public long exp_routeid = 0L;

  static
  {
    GlobalLink localGlobalLink = new GlobalLink();
    defaultGlobalLinks.add(localGlobalLink);
    defaultTips = new WalkExplainTips();
    defaultDetailIds = new ArrayList();
    defaultDetailIds.add("");
  }

  /**
   * Compares all seven fields through JceUtil, with tips compared by WalkExplainTips.equals; a
   * null argument gives false.
   */
  public boolean equals(Object paramObject)
  {
    if (paramObject == null)
      return false;
    WalkRouteExplain localWalkRouteExplain = (WalkRouteExplain)paramObject;
    return (JceUtil.equals(this.routeid, localWalkRouteExplain.routeid)) && (JceUtil.equals(this.type, localWalkRouteExplain.type)) && (JceUtil.equals(this.global_links, localWalkRouteExplain.global_links)) && (JceUtil.equals(this.global_links_length, localWalkRouteExplain.global_links_length)) && (JceUtil.equals(this.tips, localWalkRouteExplain.tips)) && (JceUtil.equals(this.detail_ids, localWalkRouteExplain.detail_ids)) && (JceUtil.equals(this.exp_routeid, localWalkRouteExplain.exp_routeid));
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
   * routeid and exp_routeid are longs and type and global_links_length are ints, so these four are
   * always written. The two lists and tips are written only when non-null, which leaves their tags
   * out of the message.
   */
  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    paramJceOutputStream.write(this.routeid, 0);
    paramJceOutputStream.write(this.type, 1);
    if (this.global_links != null)
      paramJceOutputStream.write(this.global_links, 2);
    paramJceOutputStream.write(this.global_links_length, 3);
    if (this.tips != null)
      paramJceOutputStream.write(this.tips, 4);
    if (this.detail_ids != null)
      paramJceOutputStream.write(this.detail_ids, 5);
    paramJceOutputStream.write(this.exp_routeid, 6);
  }

  /**
   * Reads the tags in the order writeTo emits them, all optional. Primitive reads fall back to the
   * current value, so a message without tag 6 leaves exp_routeid at 0 on a fresh instance.
   */
  public void readFrom(JceInputStream paramJceInputStream)
  {
    this.routeid = paramJceInputStream.read(this.routeid, 0, false);
    this.type = paramJceInputStream.read(this.type, 1, false);
    // Assigning the returned list replaces any earlier global_links, and global_links_length comes
    // separately from tag 3, so the two are not reconciled here.
    this.global_links = ((ArrayList)paramJceInputStream.read(defaultGlobalLinks, 2, false));
    this.global_links_length = paramJceInputStream.read(this.global_links_length, 3, false);
    this.tips = ((WalkExplainTips)paramJceInputStream.read(defaultTips, 4, false));
    this.detail_ids = ((ArrayList)paramJceInputStream.read(defaultDetailIds, 5, false));
    this.exp_routeid = paramJceInputStream.read(this.exp_routeid, 6, false);
  }

  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.routeid, "routeid");
    localJceDisplayer.display(this.type, "type");
    localJceDisplayer.display(this.global_links, "global_links");
    localJceDisplayer.display(this.global_links_length, "global_links_length");
    localJceDisplayer.display(this.tips, "tips");
    localJceDisplayer.display(this.detail_ids, "detail_ids");
    localJceDisplayer.display(this.exp_routeid, "exp_routeid");
  }

  /**
   * Only the last field, exp_routeid, passes false; a field appended later must take false and
   * exp_routeid must switch to true.
   */
  public void displaySimple(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.displaySimple(this.routeid, true);
    localJceDisplayer.displaySimple(this.type, true);
    localJceDisplayer.displaySimple(this.global_links, true);
    localJceDisplayer.displaySimple(this.global_links_length, true);
    localJceDisplayer.displaySimple(this.tips, true);
    localJceDisplayer.displaySimple(this.detail_ids, true);
    localJceDisplayer.displaySimple(this.exp_routeid, false);
  }

  public String className()
  {
    return "routesearch.WalkRouteExplain";
  }
}
