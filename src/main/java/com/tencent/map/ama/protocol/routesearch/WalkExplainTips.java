/*
 * Holds one tip (a numeric type plus title, content and card text) and converts it to and from the
 * JCE tagged wire format. writeTo puts each field under a fixed tag from 0 to 3, and readFrom
 * reads the same tags back, so the numbering is the contract both methods must keep in step.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WalkExplainTips extends JceStruct implements Cloneable
{
  public int tipsType = 0;
  public String title = "";
  public String content = "";
  public String card_text = "";

  /**
   * Compares all four fields through JceUtil, so two tips are equal only when the type and every
   * text match; a null argument gives false.
   */
  public boolean equals(Object paramObject)
  {
    if (paramObject == null)
      return false;
    WalkExplainTips localWalkExplainTips = (WalkExplainTips)paramObject;
    return (JceUtil.equals(this.tipsType, localWalkExplainTips.tipsType)) && (JceUtil.equals(this.title, localWalkExplainTips.title)) && (JceUtil.equals(this.content, localWalkExplainTips.content)) && (JceUtil.equals(this.card_text, localWalkExplainTips.card_text));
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
   * A null string is skipped rather than written, so its tag is simply absent from the message,
   * while tipsType is a primitive and is always written under tag 0.
   */
  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    paramJceOutputStream.write(this.tipsType, 0);
    if (this.title != null)
      paramJceOutputStream.write(this.title, 1);
    if (this.content != null)
      paramJceOutputStream.write(this.content, 2);
    if (this.card_text != null)
      paramJceOutputStream.write(this.card_text, 3);
  }

  public void readFrom(JceInputStream paramJceInputStream)
  {
    // All four tags are optional (false). The current tipsType is passed as the value to keep when
    // tag 0 is absent, but the string reads take no fallback, so the "" initializers are not used
    // here.
    this.tipsType = paramJceInputStream.read(this.tipsType, 0, false);
    this.title = paramJceInputStream.readString(1, false);
    this.content = paramJceInputStream.readString(2, false);
    this.card_text = paramJceInputStream.readString(3, false);
  }

  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.tipsType, "tipsType");
    localJceDisplayer.display(this.title, "title");
    localJceDisplayer.display(this.content, "content");
    localJceDisplayer.display(this.card_text, "card_text");
  }

  /**
   * Every call passes true except the last; a field appended later must take false and card_text
   * must switch to true.
   */
  public void displaySimple(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.displaySimple(this.tipsType, true);
    localJceDisplayer.displaySimple(this.title, true);
    localJceDisplayer.displaySimple(this.content, true);
    localJceDisplayer.displaySimple(this.card_text, false);
  }

  public String className()
  {
    return "routesearch.WalkExplainTips";
  }
}
