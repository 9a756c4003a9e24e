package com.tencent.map.engine.reflux;

/**
 * 导航数据回流文件头：所属导航会话、回流文件名与创建时间。
 */
public class RefluxHead {
    public String sessionId;
    /**
     * Also serves as the key in RefluxHeadCache, so it is not stored inside the JSON value.
     */
    public String headFileName;
    public long fileCreateTime;
}
