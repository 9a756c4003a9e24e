package com.symetor.framework.sqladdress.tableBean;

import com.symetor.common.sqlite.CcbCursor;

/**
 * 域名：域名号、域名
 */
public class PT_DOMAINATTR extends CcbTableBean {
    /**
     * Values are stored as TEXT, so "01" and "1" are different ids.
     */
    public String DOMAIN_ID;
    public String DOMAIN;

    public PT_DOMAINATTR() {
    }

    public PT_DOMAINATTR(CcbCursor c) {
        super(c);
    }
}
