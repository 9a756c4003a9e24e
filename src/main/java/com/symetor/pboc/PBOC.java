package com.symetor.pboc;

import android.content.Context;

import Log.BTCLogManager;
import Utils.ByteStringConvertor;

/**
 * 与IC卡交互的对象：把十六进制的APDU命令送给卡片，返回十六进制的响应（含状态字）
 */
public class PBOC {

    /** 卡片通道：非接读卡器或本机的HCE卡片应用 */
    public interface CardChannel {
        byte[] transmit(byte[] apdu) throws Exception;
    }

    private final Context context;
    private final CardChannel channel;

    public PBOC(Context context, CardChannel channel) {
        this.context = context;
        this.channel = channel;
    }

    public Context getContext() {
        return context;
    }

    /** 发送一条APDU（十六进制），返回响应的十六进制串 */
    public String RunScript(String apdu) throws Exception {
        byte[] response = channel.transmit(hexToBytes(apdu));
        String result = ByteStringConvertor.Bytes2HexString(response);
        BTCLogManager.logI("APDU=[" + apdu + "] RESP=[" + result + "]");
        return result;
    }

    static byte[] hexToBytes(String hex) {
        int len = hex.length() / 2;
        byte[] out = new byte[len];
        for (int i = 0; i < len; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
