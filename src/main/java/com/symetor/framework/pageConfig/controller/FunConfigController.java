package com.symetor.framework.pageConfig.controller;

import com.symetor.framework.pageConfig.Bean.FunConfigEntity;
import com.symetor.framework.sqladdress.database.CcbSqlEmergencyManager;
import com.symetor.framework.sqladdress.tableBean.FUNC_CONFDEPLOY;

import java.util.List;

/**
 * 功能开关：取自应急数据库
 */
public class FunConfigController {
    private static final FunConfigController INSTANCE = new FunConfigController();

    public static FunConfigController getInstance() {
        return INSTANCE;
    }

    public FunConfigEntity getFunQueryEntityByFuncId(String funcId) {
        List<FUNC_CONFDEPLOY> rows = CcbSqlEmergencyManager.getInstance().getQueryByWhereAnd(FUNC_CONFDEPLOY.class,
                new String[]{"FUNC_ID"}, new String[]{funcId});
        return rows.isEmpty() ? null : new FunConfigEntity(funcId, rows.get(0).FUNC_NAME, "1".equals(rows.get(0).FUNC_STATUS));
    }
}
