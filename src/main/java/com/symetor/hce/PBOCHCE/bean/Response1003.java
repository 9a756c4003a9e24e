package com.symetor.hce.PBOCHCE.bean;

/**
 * 加载应用(ICMP03)应答：加密的个人化数据与初始密钥数据
 */
public class Response1003 extends CommandResponse {
    /**
     * Both fields arrive 3DES-encrypted and are decrypted to UTF-8 text before use.
     */
    private String pCardInfo;
    private String hceKey;

    public String getpCardInfo() {
        return pCardInfo;
    }

    public void setpCardInfo(String pCardInfo) {
        this.pCardInfo = pCardInfo;
    }

    public String getHceKey() {
        return hceKey;
    }

    public void setHceKey(String hceKey) {
        this.hceKey = hceKey;
    }
}
