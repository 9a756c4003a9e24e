package com.symetor.framework.sqladdress.tableBean;

import com.symetor.common.sqlite.CcbCursor;

/**
 * 错误提示：错误码、页面号（空为通用）、提示文字
 */
public class PT_ERRCODE extends CcbTableBean {
    /**
     * Generic rows need PAGE_ID as an empty string. A NULL PAGE_ID never matches the fallback
     * query.
     */
    public String ERR_CODE;
    public String PAGE_ID;
    public String ERR_MSG;

    public PT_ERRCODE() {
    }

    public PT_ERRCODE(CcbCursor c) {
        super(c);
    }
}
