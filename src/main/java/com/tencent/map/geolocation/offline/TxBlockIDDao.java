/*
 * Plain data holder that pairs a block ID string with a long fresh time, with getters, setters and
 * a readable toString.
 */
package com.tencent.map.geolocation.offline;

import location.core.FieldTag;

public class TxBlockIDDao {

    /**
     * blockId is the only field marked with FieldTag; freshTime has no annotation.
     */
    @FieldTag
    private String blockId;

    private long freshTime;

    public TxBlockIDDao() {
    }

    public TxBlockIDDao(String blockId, long freshTime) {
        this.blockId = blockId;
        this.freshTime = freshTime;
    }

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public long getFreshTime() {
        return freshTime;
    }

    public void setFreshTime(long freshTime) {
        this.freshTime = freshTime;
    }

    @Override
    public String toString() {
        return "TxBlockIDDao{" +
                "blockId='" + blockId + '\'' +
                ", freshTime=" + freshTime +
                '}';
    }
}
