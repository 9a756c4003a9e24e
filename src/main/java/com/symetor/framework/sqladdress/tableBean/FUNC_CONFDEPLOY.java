package com.symetor.framework.sqladdress.tableBean;

import com.symetor.common.sqlite.CcbCursor;

/**
 * 功能开关：功能号、名称、状态（1 开放）
 */
public class FUNC_CONFDEPLOY extends CcbTableBean {
    /**
     * Renaming a field renames its column, and an existing table then yields null for it.
     */
    public String FUNC_ID;
    public String FUNC_NAME;
    public String FUNC_STATUS;

    public FUNC_CONFDEPLOY() {
    }

    public FUNC_CONFDEPLOY(CcbCursor c) {
        super(c);
    }
}
