// Stand-in for ICBC's payment SDK: a payment request (interface name and version, order data, merchant signature and certificate).
package com.icbc.paysdk.model;

public class ThirdPayReq {
    private String interfaceName;
    private String interfaceVersion;
    private String tranData;
    private String merSignMsg;
    private String merCert;
    private String clientType;

    public String getClientType() { return clientType; }
    public void setClientType(String clientType) { this.clientType = clientType; }

    public String getInterfaceName() { return interfaceName; }
    public void setInterfaceName(String interfaceName) { this.interfaceName = interfaceName; }
    public String getInterfaceVersion() { return interfaceVersion; }
    public void setInterfaceVersion(String interfaceVersion) { this.interfaceVersion = interfaceVersion; }
    public String getTranData() { return tranData; }
    public void setTranData(String tranData) { this.tranData = tranData; }
    public String getMerSignMsg() { return merSignMsg; }
    public void setMerSignMsg(String merSignMsg) { this.merSignMsg = merSignMsg; }
    public String getMerCert() { return merCert; }
    public void setMerCert(String merCert) { this.merCert = merCert; }
}
