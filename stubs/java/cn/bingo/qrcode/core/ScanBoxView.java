// Stand-in for BGAQRCode's ScanBoxView (see QRCodeView): holds the tip text under the scan box.
package cn.bingo.qrcode.core;

public class ScanBoxView {
    private String tipText = "";

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }
}
