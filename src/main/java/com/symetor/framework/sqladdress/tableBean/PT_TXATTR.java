package com.symetor.framework.sqladdress.tableBean;

import com.symetor.common.sqlite.CcbCursor;

/**
 * 交易属性：交易码、名称、所属系统、地址号
 */
public class PT_TXATTR extends CcbTableBean {
    /**
     * Values are stored as TEXT, so codes and ids compare as strings.
     */
    public String TXCODE;
    public String TXNAME;
    public String SYSTEM;
    public String URL_ID;

    public PT_TXATTR() {
    }

    public PT_TXATTR(CcbCursor c) {
        super(c);
    }
}
