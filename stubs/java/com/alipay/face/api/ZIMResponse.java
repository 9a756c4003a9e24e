// Stand-in for the ZOLOZ face-verification engine's result (see ZIMFacade).
package com.alipay.face.api;

public class ZIMResponse {
    public int code;
    public String reason;
}
