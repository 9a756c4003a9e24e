/*
 * Plain data holder that links a cell key to a location string, a block ID and a long fresh time,
 * with getters, setters and a readable toString.
 */
package com.tencent.map.geolocation.offline;

import location.core.FieldTag;

public class TxBlockInfoDao {

    /**
     * Only cellKey carries the FieldTag annotation; the other three fields are unannotated.
     */
    @FieldTag
    private String cellKey;
    private String location;
    private String blockId;
    private long freshTime;

    public TxBlockInfoDao() {
    }

    public TxBlockInfoDao(String cellKey, String location, String blockId, long freshTime) {
        this.cellKey = cellKey;
        this.location = location;
        this.blockId = blockId;
        this.freshTime = freshTime;
    }

    public String getCellKey() {
        return cellKey;
    }

    public void setCellKey(String cellKey) {
        this.cellKey = cellKey;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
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
        // The output is labelled TxCacheBlockDao rather than with this class's own name, so look
        // for that label when reading printed values.
        return "TxCacheBlockDao{" +
                "cellKey='" + cellKey + '\'' +
                ", location='" + location + '\'' +
                ", blockId='" + blockId + '\'' +
                ", freshTime=" + freshTime +
                '}';
    }

}
