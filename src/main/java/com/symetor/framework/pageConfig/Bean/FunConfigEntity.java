package com.symetor.framework.pageConfig.Bean;

/**
 * 功能开关
 */
public class FunConfigEntity {
    public final String funcId;
    public final String funcName;
    /**
     * True only when the row's FUNC_STATUS is exactly "1"; null or any other value is false.
     */
    public final boolean open;

    public FunConfigEntity(String funcId, String funcName, boolean open) {
        this.funcId = funcId;
        this.funcName = funcName;
        this.open = open;
    }

    @Override
    public String toString() {
        return "FunConfigEntity{funcId=" + funcId + ", funcName=" + funcName + ", open=" + open + "}";
    }
}
