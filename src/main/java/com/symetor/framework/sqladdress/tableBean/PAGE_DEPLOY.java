package com.symetor.framework.sqladdress.tableBean;

import com.symetor.common.sqlite.CcbCursor;

/**
 * 页面所属流程：页面号、流程号、流程说明
 */
public class PAGE_DEPLOY extends CcbTableBean {
    /**
     * The fields must stay in line with FLOW_ID_CREATE_SQL, because either one may create the
     * table.
     */
    public String PAGE_ID;
    public String FLOW_ID;
    public String DESCRIPTION;

    public PAGE_DEPLOY() {
    }

    public PAGE_DEPLOY(CcbCursor c) {
        super(c);
    }
}
