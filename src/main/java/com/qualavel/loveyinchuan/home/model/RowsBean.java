package com.qualavel.loveyinchuan.home.model;

/**
 * 名单（黑名单/失信名单）中的一条记录：主体名称、主体代码、列入事由、列入时间
 */
public class RowsBean {
    public String id;
    /**
     * 主体名称
     */
    public String ztmc;
    /**
     * 主体代码（统一社会信用代码）
     */
    public String ztdm;
    /**
     * 列入事由
     */
    public String lrsy;
    /**
     * 列入时间
     */
    public String lrsj;

    /**
     * 名单详情页（NameListDetailActivity）读取的形式
     */
    public BreakCreditListInfo toBreakCreditListInfo() {
        // Copies all five fields, including id, which the list row does not display.
        BreakCreditListInfo info = new BreakCreditListInfo();
        info.setId(id);
        info.setZtmc(ztmc);
        info.setZtdm(ztdm);
        info.setLrsy(lrsy);
        info.setLrsj(lrsj);
        return info;
    }
}
