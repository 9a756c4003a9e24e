package com.qualavel.loveyinchuan.home.model;

import java.util.List;

/**
 * 名单分页结果（rosterListByType / queryBlackList）：当页的记录 rows 与记录总数 total
 */
public class BlacklistInfo {
    /**
     * total counts all matching records, not just rows.size(); comparing the two shows whether
     * more pages remain.
     */
    public int total;
    public List<RowsBean> rows;
}
