package com.symetor.hce.PBOCHCE.bean;

/**
 * 身份验证(ICMP01)应答：发卡机构代码
 */
public class Response1001 extends CommandResponse {
    /**
     * When this is empty, DebitModel falls back to a fixed institution code.
     */
    private String panInsCode;

    public String getPanInsCode() {
        return panInsCode;
    }

    public void setPanInsCode(String panInsCode) {
        this.panInsCode = panInsCode;
    }
}
