package com.symetor.framework.sqladdress.tableBean;

import com.symetor.common.sqlite.CcbCursor;

/**
 * 地址：地址号、路径、域名号
 */
public class PT_URLATTR extends CcbTableBean {
    /**
     * Values are stored as TEXT, so ids compare as strings.
     */
    public String URL_ID;
    public String URL;
    public String DOMAIN_ID;

    public PT_URLATTR() {
    }

    public PT_URLATTR(CcbCursor c) {
        super(c);
    }
}
