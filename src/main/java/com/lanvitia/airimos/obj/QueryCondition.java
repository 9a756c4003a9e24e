package com.lanvitia.airimos.obj;

/**
 * 分页查询条件：起始位置、条数、是否包含下级组织。
 */
public class QueryCondition {

    /**
     * Defaults are offset 0 and limit 20, with sub-organisations excluded; the no-argument
     * constructor keeps them.
     */
    private int mOffset = 0;

    private int mLimit = 20;

    private boolean mIsQuerySub = false;

    public QueryCondition() {
    }

    /**
     * Values are not range-checked, so negative or zero values are stored as given.
     */
    public QueryCondition(int offset, int limit, boolean isQuerySub) {
        this.mOffset = offset;
        this.mLimit = limit;
        this.mIsQuerySub = isQuerySub;
    }

    public int getOffset() {
        return mOffset;
    }

    public void setOffset(int offset) {
        this.mOffset = offset;
    }

    public int getLimit() {
        return mLimit;
    }

    public void setLimit(int limit) {
        this.mLimit = limit;
    }

    public boolean getIsQuerySub() {
        return mIsQuerySub;
    }

    public void setIsQuerySub(boolean isQuerySub) {
        this.mIsQuerySub = isQuerySub;
    }
}
