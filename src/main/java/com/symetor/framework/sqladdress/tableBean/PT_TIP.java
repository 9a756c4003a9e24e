package com.symetor.framework.sqladdress.tableBean;

import com.symetor.common.sqlite.CcbCursor;

/**
 * 页面提示：提示号、页面号、提示文字
 */
public class PT_TIP extends CcbTableBean {
    /**
     * The fields must stay in line with TIP_CREATE_SQL in CcbTipGlobal.
     */
    public String TIP_ID;
    public String PAGE_ID;
    public String TIP_MSG;

    public PT_TIP() {
    }

    public PT_TIP(CcbCursor c) {
        super(c);
    }
}
