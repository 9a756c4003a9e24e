package com.symetor.framework.sqladdress.tableBean;

import com.symetor.common.sqlite.CcbCursor;

/**
 * 交易校验：交易码、校验类型、校验值
 */
public class PT_TXCHECK extends CcbTableBean {
    /**
     * Several rows may share a TXCODE, one for each check type.
     */
    public String TXCODE;
    public String CHECK_TYPE;
    public String CHECK_VALUE;

    public PT_TXCHECK() {
    }

    public PT_TXCHECK(CcbCursor c) {
        super(c);
    }
}
