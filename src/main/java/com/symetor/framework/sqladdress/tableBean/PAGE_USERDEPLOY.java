package com.symetor.framework.sqladdress.tableBean;

import com.symetor.common.sqlite.CcbCursor;

/**
 * 用户页面配置：页面号、用户类型、内容
 */
public class PAGE_USERDEPLOY extends CcbTableBean {
    /**
     * Values are stored as TEXT, so any numeric codes compare as strings.
     */
    public String PAGE_ID;
    public String USER_TYPE;
    public String CONTENT;

    public PAGE_USERDEPLOY() {
    }

    public PAGE_USERDEPLOY(CcbCursor c) {
        super(c);
    }
}
