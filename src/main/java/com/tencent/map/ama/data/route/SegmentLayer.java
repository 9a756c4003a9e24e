/*
 * Extends Range with a segment name, an exit name and a segment length.
 */
package com.tencent.map.ama.data.route;

public class SegmentLayer extends Range {

    public String name;/*name*/
    public String exitName;/*exitname*/
    private static final int VERSION = 0;
    /**
     * 路段长度
     */
    public int distance;
}
